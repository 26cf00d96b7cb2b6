// Stand-in for the Umeng feedback SDK: there is no feedback screen to open.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	public void startFeedbackActivity() {
		Log.i("FeedbackAgent", "startFeedbackActivity: no feedback screen in this stand-in");
	}
}
