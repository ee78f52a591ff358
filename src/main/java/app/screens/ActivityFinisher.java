/*
 * Closes an activity with Android's finishAfterTransition, which runs any exit transition before
 * the activity finishes.
 */
package app.screens;

import android.app.Activity;

class ActivityFinisher {

    public static void finishActivity(Activity activity) {
          activity.finishAfterTransition();
      }
}
