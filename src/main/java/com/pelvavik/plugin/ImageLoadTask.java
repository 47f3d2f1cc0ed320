/*
 * Holds the target view, URL and options for one image load and starts that load on a shared
 * executor. The view is held only weakly, so a pending load does not keep it alive. The static
 * helpers decode a file into a bitmap scaled down toward a target size. decodeForView works out
 * that size from the view's current size, its layout params, its maximum size and finally the
 * screen, then decodeSampledBitmap picks a sample size from a first pass that reads only the
 * bounds.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ImageLoadTask
{
	public WeakReference<ImageView> iv;
	public String url;
	public Bitmap img;
	public ImageLoadOptions options;

	public void load(final ImageView imgView)
	{
		this.iv = new WeakReference<ImageView>(imgView);
		Context context = null;
		if(imgView != null)
		{
			context = imgView.getContext();
		}
		// The context is null when no view is given; it is handed to the async task together with
		// this task and its options.
		new ImageLoadAsyncTask().executeOnExecutor(TaskExecutors.executor, context, this, options);
	}

	public static Bitmap decodeSampledBitmap(String pathName, int width, int height)
	{
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the image dimensions and allocates no pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, opts);
		int sampleSize = 1;
		int w = opts.outWidth;
		int h = opts.outHeight;
		// Sampling applies only when both sides exceed the target. A 4000x3000 image for 1000x1000
		// gives rounded ratios 4 and 3, so the sample size is 4, while a 4000x800 image stays at
		// 1.
		if(w > width && h > height)
		{
			// The larger of the two ratios sets the sample size. BitmapFactory rounds inSampleSize
			// down to a power of two, so 3 acts as 2.
			float ws = (float) w / width;
			float hs = (float) h / height;
			sampleSize = Math.max(Math.round(ws), Math.round(hs));
		}
		opts.inSampleSize = sampleSize;
		// RGB_565 uses two bytes per pixel, half of ARGB_8888, and drops alpha.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, opts);
	}

	public static Bitmap decodeForView(String pathName, ImageView view)
	{
		int w;
		int h;
		DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams params = view.getLayoutParams();

		// A wrap-content width skips the measured width and goes straight to the fallbacks.
		if(params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
		{
			w = 0;
		} else
		{
			w = view.getWidth();
		}
		// Each fallback applies when the value so far is zero or negative: first the layout width,
		// then the maximum width, then the screen width.
		if(w <= 0)
			w = params.width;
		if(w <= 0)
		{
			// getMaxWidth exists from API 16; older versions read the private field by reflection
			// instead.
			if(Build.VERSION.SDK_INT > 15)
			{
				w = view.getMaxWidth();
			} else
			{
				w = getViewIntField(view, "mMaxWidth");
			}
		}
		if(w <= 0)
			w = metrics.widthPixels;

		if(params.height == ViewGroup.LayoutParams.WRAP_CONTENT)
		{
			h = 0;
		} else
		{
			h = view.getHeight();
		}
		if(h <= 0)
			h = params.height;
		if(h <= 0)
		{
			if(Build.VERSION.SDK_INT > 15)
			{
				h = view.getMaxHeight();
			} else
			{
				h = getViewIntField(view, "mMaxHeight");
			}
		}
		if(h <= 0)
			h = metrics.heightPixels;
		return decodeSampledBitmap(pathName, w, h);
	}

	public static int getViewIntField(Object obj, String name)
	{
		try
		{
			Field f = ImageView.class.getDeclaredField(name);
			f.setAccessible(true);
			int v = (Integer) f.get(obj);
			// A maximum that is not positive or is Integer.MAX_VALUE becomes 0, as does any
			// reflection failure, so the caller falls through to the screen size.
			if(v <= 0)
				return 0;
			if(v == Integer.MAX_VALUE)
				return 0;
			return v;
		} catch (Exception e)
		{
		}
		return 0;
	}
}
