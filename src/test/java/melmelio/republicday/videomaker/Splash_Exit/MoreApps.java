/*
 * Writes a JSON array of five apps, App0 to App4 with packages com.example.app0 to
 * com.example.app4, into AppManage's preferences under its more-apps key. commit() writes
 * synchronously, so screens built right afterwards already see the list.
 */
package melmelio.republicday.videomaker.Splash_Exit;

import android.content.Context;
import com.pesonal.adsdk.AppManage;
import org.robolectric.RuntimeEnvironment;

final class MoreApps {
    static void seed() {
        StringBuilder a = new StringBuilder("[");
        for (int i = 0; i < 5; i++) a.append(i > 0 ? "," : "").append("{\"app_name\":\"App").append(i)
                .append("\",\"app_logo\":\"\",\"app_packageName\":\"com.example.app").append(i).append("\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences(AppManage.PREFS, Context.MODE_PRIVATE).edit()
                .putString(AppManage.MORE_APPS, a + "]").commit();
    }
}
