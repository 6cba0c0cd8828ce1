/*
 * Static helpers that start Glide loads of a URL or path into an ImageView, each tied to the
 * lifecycle of the Context, Activity or Fragment passed in. They differ in whether centerCrop, a
 * placeholder, an error drawable or source disk caching is applied. Most return without loading
 * when the url is empty or the target is null; loadWeakActivity and loadFromFragment check only
 * the target. clearMemory empties Glide's memory cache.
 */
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

    public static void loadSource(Context context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk rather than only
            // the transformed result.
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(ResourceIds.DrawableIds.drawableResId).into(target);
        }
    }

    public static void loadDefault(Context context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {

            Glide.with(context).load(url).centerCrop()
                    .placeholder(ResourceIds.DrawableIds.drawableResId).into(target);
        }
    }

    /**
     * The fade flag only chooses whether centerCrop is applied, and neither branch sets a
     * placeholder.
     */
    public static void loadOptionalFade(Context context , ImageView target,String url,boolean fade) {
        if (!TextUtils.isEmpty(url) && target != null) {
            if(fade) {
                Glide.with(context).load(url).centerCrop().into(target);
            }else{
                Glide.with(context).load(url).into(target);
            }
        }
    }
    public static void loadWithPlaceholder(FragmentActivity context , ImageView target,String url,boolean fade,int placeholder) {
        if (!TextUtils.isEmpty(url) && target != null) {
            if(fade) {
                // The same drawable is shown while loading and when loading fails.
                Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(placeholder).into(target);
            }else{
                Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(target);
            }
        }
    }

    public static void loadFromActivity(FragmentActivity context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            Glide.with(context).load(url).centerCrop()
                    .placeholder(ResourceIds.DrawableIds.drawableResId).into(target);
        }
    }
    public static void loadFromActivityOptional(FragmentActivity context , ImageView target,String url,boolean centerCrop) {
        if (!TextUtils.isEmpty(url) && target != null) {
            // With centerCrop false, no crop is requested and only the default placeholder is set.
            if(centerCrop)
            {
                Glide.with(context).load(url).centerCrop().placeholder(ResourceIds.DrawableIds.drawableResId).into(target);
            }else
            {
                Glide.with(context).load(url).placeholder(ResourceIds.DrawableIds.drawableResId).into(target);
            }
        }
    }

    public static void loadFromPlainActivity(Activity context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            Glide.with(context).load(url).centerCrop().into(target);
        }
    }
    /**
     * Works like loadFromActivityOptional but accepts any Activity and sets no placeholder.
     */
    public static void loadFromPlainActivityOptional(Activity context , ImageView target,String url,boolean centerCrop) {

        if (!TextUtils.isEmpty(url) && target != null) {
            if(centerCrop)
            {
                Glide.with(context).load(url).centerCrop().into( target);
            }else
            {
                Glide.with(context).load(url).into(target);
            }
        }
    }

    /**
     * Loads exactly as loadDefault does; no extra caching option is set here.
     */
    public static void loadCached(Context context , ImageView target,String url) {
        if (!TextUtils.isEmpty(url) && target != null) {
            Glide.with(context).load(url).centerCrop()
                    .placeholder(ResourceIds.DrawableIds.drawableResId).into(target);
        }
    }

    public static void loadWeakActivity(Activity context, ImageView target,String url) {
        if(target != null) {
            // The weak reference is read right away, so Glide receives the activity passed in and
            // the request follows its lifecycle.
            final WeakReference<Activity> wrActivity = new WeakReference<Activity>(context);
            Glide.with(wrActivity.get()).load(url).centerCrop()
                    .placeholder(ResourceIds.DrawableIds.drawableResId)
                    .error(ResourceIds.DrawableIds.drawableResId).into(target);
        }
    }

    public static void loadFromFragment(Fragment context , ImageView target, String url) {
        // Only the target is checked, so an empty or null url is still handed to Glide.
        if(target != null) {
            Glide.with(context).load(url).centerCrop()
                    .placeholder(ResourceIds.DrawableIds.drawableResId)
                    .error(ResourceIds.DrawableIds.drawableResId).into(target);
        }
    }

    public static void clearMemory(Context context) {
        // Glide requires this call to run on the main thread.
        Glide.get(context).clearMemory();
    }
}
