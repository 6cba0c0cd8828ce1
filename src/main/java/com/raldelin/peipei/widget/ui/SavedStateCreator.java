/*
 * Parcelable creator for SlideDetailsLayout.SavedState: it rebuilds a state from a Parcel and
 * makes typed arrays of the requested size.
 */
package com.raldelin.peipei.widget.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SlideDetailsLayout.SavedState> {
	@Override
	public SlideDetailsLayout.SavedState createFromParcel(Parcel in) {
		return new SlideDetailsLayout.SavedState(in);
	}

	@Override
	public SlideDetailsLayout.SavedState[] newArray(int size) {
		return new SlideDetailsLayout.SavedState[size];
	}
}
