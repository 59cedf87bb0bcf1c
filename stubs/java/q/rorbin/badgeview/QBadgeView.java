// Stand-in for QBadgeView (q.rorbin.badgeview): the badge view; callers only create it.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View {

    /**
     * The library's Badge methods, such as bindTarget and setBadgeNumber, are absent here.
     */
    public QBadgeView(Context context) {
        super(context);
    }
}
