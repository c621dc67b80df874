/*
 * Holds the context and the DASH source factory for building a player, plus a built flag.
 */
package app.batch

import android.content.Context
import androidx.media3.exoplayer.dash.DashMediaSource

class PlayerBuilder(val context: Context, val sourceFactory: DashMediaSource.Factory) {
    var built = false
}
