/*
 * Loads one Kuaishou entry element for a placement and hands it to the outer listener as a
 * single-item list. The element is sized to the configured ad width, or to the screen width when
 * none is set. Load failures, and any exception while the request is built, reach the listener as
 * onError with platform 10. The wrapper builds the entry view the first time it is asked for,
 * caches it through a weak reference and reuses it while it is alive. It forwards view clicks to
 * the caller's listener and reports each click.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.pelvavik.fusionsdk.ads.entry.EntryElement;
import com.pelvavik.fusionsdk.ads.entry.EntryElementListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class KsEntryElementLoader extends AdLoaderBase<EntryElementListener> {

	public KsEntryElementLoader(Activity context, AdInfo adInfo, EntryElementListener outerListener) {
		super(context, adInfo, outerListener);
	}

	@Override
	public void loadAd() {
		// Any exception during loading reaches the listener as an error with code -1.
		try {
			AdStats.recordKsLoad(context, adInfo.appId, adInfo.appKey);
			long pid = 0;
			try {
				// A placement id that is not a number leaves the id at 0 instead of failing the
				// load.
				pid = Long.parseLong(adInfo.placementId);
			} catch (Exception e) {
			}
			KsScene scene = new KsScene.Builder(pid).build();
			int width = adInfo.adWidth;
			// A zero or negative configured width falls back to the screen width.
			if (width <= 0) {
				width = ScreenUtils.getScreenWidth(context);
			}
			scene.setWidth(width);
			KsAdSDK.getLoadManager().loadEntryElement(scene, new KsEntryLoadListener());
		} catch (Exception e) {
			if (listener != null) {
				listener.onError(10, -1, String.valueOf(e));
			}
		}
	}

	public class KsEntryLoadListener implements KsLoadManager.EntryElementListener<KsEntryElement> {

		@Override
		public void onEntryLoad(@Nullable KsEntryElement ksEntryElement) {
			if (listener != null) {
				List<EntryElement> list = new ArrayList<>();
				// The element is wrapped even when the SDK passes null; in that case the wrapper
				// returns no view.
				list.add(new KsEntryElementWrapper(ksEntryElement));
				listener.onEntryLoad(list);
			}
		}

		@Override
		public void onError(int code, String msg) {
			if (listener != null) {
				listener.onError(10, code, msg);
			}
		}
	}


	public class KsEntryElementWrapper implements EntryElement {

		public KsEntryElement element;
		public WeakReference<View> entryViewRef;

		public KsEntryElementWrapper(KsEntryElement element) {
			this.element = element;
		}

		@Override
		public View getEntryView(OnEntryClickListener listener) {
			View view = null;
			if (element != null) {
				// No view is built without an activity, and the call then returns null.
				if (getActivity() != null) {
					// The weak reference lets the view be collected; once it has been, a new view
					// is built and cached.
					if (entryViewRef != null && entryViewRef.get() != null) {
						view = entryViewRef.get();
					} else {
						KsEntryElement.OnFeedClickListener ksListener = new KsEntryElement.OnFeedClickListener() {
							@Override
							public void handleFeedClick(int adType, int isLandingPage, View videoView) {
								try {
									if (listener != null) {
										// The caller's handler has its own try, so a failure there
										// does not stop the click report below.
										try {
											listener.handleEntryClick(isLandingPage, videoView);
										} catch (Exception ignore) {
										}
									}
									AdReporter.reportClick(context, adInfo, null);
								} catch (Exception e) {
								}
							}
						};
						view = element.getEntryView(context, ksListener);
						entryViewRef = new WeakReference<>(view);
					}
				}
			}
			return view;
		}

		@Override
		public void refresh() {
			if (element != null) {
				element.refresh();
			}
		}
	}
}
