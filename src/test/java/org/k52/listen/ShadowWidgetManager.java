/*
 * Robolectric shadow for AppWidgetManager that WidgetTest installs through @Config, so the
 * widget's full and partial updates reach the views that WidgetTest reads.
 */
package org.k52.listen;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

// Test only: Robolectric drops updateAppWidget(ComponentName, RemoteViews) and
// partiallyUpdateAppWidget(int[], RemoteViews); this hands the first on to every widget of that
// provider and applies the second onto the views shown, as the phone does.
@Implements(AppWidgetManager.class)
public class ShadowWidgetManager extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // Expands the provider into its widget ids and passes them to the int[] overload, which
        // the base shadow handles.
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
        for (int id : ids) {
            // reapply changes the shown view in place, so views a partial update does not touch
            // keep their content.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }
    }
}
