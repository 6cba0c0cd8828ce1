package com.raldelin.peipei.image2;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldelin.peipei.util.ResourceIds;

import java.lang.ref.WeakReference;

/**
 *
 *  图片加载处理器
 */
public class ImageLoader {

    /**
     * Most loaders do nothing when url is empty or target is null, so callers need not check
     * either.
     */
    public static void loadSource(Context context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            // DiskCacheStrategy.SOURCE keeps the original source data in the disk cache, not only
            // the transformed result.
            Glide.b(context).a(url).a(DiskCacheStrategy.SOURCE)
                    .a(ResourceIds.DrawableIds.drawableResId).a(target);
        }
    }

    public static void loadDefault(Context context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {

            Glide.b(context).a(url).a()
                    .a(ResourceIds.DrawableIds.drawableResId).a(target);
        }
    }

    /**
     * fade only decides whether the extra chained call is made; no shared default drawable is set
     * here.
     */
    public static void loadOptionalFade(Context context , ImageView target,String url,boolean fade) {
        if (!TextUtils.isEmpty(url) && target != null) {
            if(fade) {
                Glide.b(context).a(url).a().a(target);
            }else{
                Glide.b(context).a(url).a(target);
            }
        }
    }
    /**
     * placeholder is a drawable resource id from the caller, used instead of the shared
     * ResourceIds drawable.
     */
    public static void loadWithPlaceholder(FragmentActivity context , ImageView target,String url,boolean fade,int placeholder) {
        if (!TextUtils.isEmpty(url) && target != null) {
            if(fade) {
                Glide.a(context).a(url).a().b(placeholder).a(target);
            }else{
                Glide.a(context).a(url).b(placeholder).a(target);
            }
        }
    }

    public static void loadFromActivity(FragmentActivity context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            Glide.a(context).a(url).a()
                    .a(ResourceIds.DrawableIds.drawableResId).a(target);
        }
    }
    /**
     * centerCrop only decides whether the extra chained call is made; both branches use the shared
     * default drawable.
     */
    public static void loadFromActivityOptional(FragmentActivity context , ImageView target,String url,boolean centerCrop) {
        if (!TextUtils.isEmpty(url) && target != null) {
            if(centerCrop)
            {
                Glide.a(context).a(url).a().a(ResourceIds.DrawableIds.drawableResId).a(target);
            }else
            {
                Glide.a(context).a(url).a(ResourceIds.DrawableIds.drawableResId).a(target);
            }
        }
    }

    /**
     * Takes a plain Activity rather than a FragmentActivity, and sets no default drawable.
     */
    public static void loadFromPlainActivity(Activity context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            Glide.a(context).a(url).a().a(target);
        }
    }
    public static void loadFromPlainActivityOptional(Activity context , ImageView target,String url,boolean centerCrop) {

        if (!TextUtils.isEmpty(url) && target != null) {
            if(centerCrop)
            {
                Glide.a(context).a(url).a().a( target);
            }else
            {
                Glide.a(context).a(url).a(target);
            }
        }
    }

    public static void loadCached(Context context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            Glide.b(context).a(url).a()
                    .a(ResourceIds.DrawableIds.drawableResId).a(target);
        }
    }

    /**
     * Only target is checked here, so an empty url still goes to Glide. The weak reference is read
     * at once, within this call.
     */
    public static void loadWeakActivity(Activity context, ImageView target,String url) {
        if(target != null) {
            final WeakReference<Activity> wrActivity = new WeakReference<Activity>(context);
            Glide.a(wrActivity.get()).a(url).a()
                    .a(ResourceIds.DrawableIds.drawableResId)
                    .b(ResourceIds.DrawableIds.drawableResId).a(target);
        }
    }

    /**
     * As above, only target is checked, not url.
     */
    public static void loadFromFragment(Fragment context , ImageView target, String url) {
        if(target != null) {
            Glide.a(context).a(url).a()
                    .a(ResourceIds.DrawableIds.drawableResId)
                    .b(ResourceIds.DrawableIds.drawableResId).a(target);
        }
    }

    public static void clearMemory(Context context) {
        Glide.a(context).f();
    }
}
