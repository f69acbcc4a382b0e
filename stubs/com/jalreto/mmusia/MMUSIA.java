// Stand-in for the cross-promotion SDK, which can't be had: its offer before exit opens the more-games screen.
package com.jalreto.mmusia;

import android.content.Context;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public final class MMUSIA {

    public static void launchBeforeExit(Context context, int requestCode) {
        context.startActivity(new Intent(context, MMUSIAMoreGamesActivity.class));
    }
}
