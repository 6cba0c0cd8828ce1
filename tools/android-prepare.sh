#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aar-files, puts their classes into target/classes, and
# runs Debian's aapt to make R (for the app, its widget library packages and every AAR package)
# and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$out/aar" "$out/generated-sources/r" "$out/android"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/android"

res_args=()
packages=(com.raldelin.peipei.widget com.raldelin.peipei.widget.bottomSheet)
# grid-view-with-header-footer goes last: its GridViewWithHeaderAndFooter wins over cube-sdk's copy
for aar in $(ls "$out"/aar-files/*.aar | grep -v grid-view-with-header-footer) \
           $(ls "$out"/aar-files/*.aar | grep grid-view-with-header-footer); do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/android/resources.ap_"
