/*
 * Robolectric tests load the app's packaged resources and check them in three ways. The manifest's
 * application entry must carry the expected name, theme and icon. Every constant in the generated
 * R classes must resolve back to a resource of matching type and name. The notification layout,
 * applied through RemoteViews, must show the text and bitmap set on it. Each test fetches the
 * application on its own, so the tests share no state and need no order.
 */
package com.alrovan.bbrenzhiye.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void applicationComesFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.alrovan.bbrenzhiye.uc", app.getPackageName());
        // Going through loadLabel resolves the manifest's label reference, so it can be compared
        // with the app_name text.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.style.AppTheme, info.theme);
        assertEquals(R.drawable.ic_launcher, info.icon);
    }

    @Test
    public void everyIdInRNamesItsOwnResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is passed.
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names may contain dots, such as a style named AppTheme.Dark whose field is
                // AppTheme_Dark, so dots become underscores before comparing.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void notificationLayoutShowsThePictureAndMessage() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.notification_message_pic);
        views.setTextViewText(R.id.notification_content, "message");
        views.setImageViewBitmap(R.id.notification_img, picture);

        // Until apply inflates the layout, the two setters above are only recorded actions.
        View shown = views.apply(app, new FrameLayout(app));

        assertEquals("message", ((TextView) shown.findViewById(R.id.notification_content)).getText().toString());
        ImageView image = shown.findViewById(R.id.notification_img);
        // This passes only if the drawable holds the very bitmap instance that was set.
        assertSame(picture, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
