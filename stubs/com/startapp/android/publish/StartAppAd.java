/* Stand-in for the StartApp SDK's StartAppAd (there is no ad network here): it is asked to show an ad and never has one. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(final Context pContext) {
	}

	public boolean showAd() {
		return false;
	}
}
