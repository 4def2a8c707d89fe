/*
 * Inflates every layout that each listed data-binding mapper knows and checks that it gets its own
 * generated binding class. For each mapper, the private static `sKeys` map of its
 * `InnerLayoutIdLookup` is read by reflection. Each entry's layout id is inflated with
 * `DataBindingUtil.setContentView` in a fresh activity. The count of layouts seen is checked
 * against a fixed total, so adding or removing a mapped layout means changing that total.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.lang.reflect.Field;
import java.util.Map;

import com.dorlelor.ddup.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every layout of the app's mappers inflates through DataBindingUtil into its own binding class. */
public class LayoutBindingTest extends AppTestCase {

    /**
     * Fully qualified mapper classes, each paired by reflection with the nested
     * `$InnerLayoutIdLookup` class; a missing class makes `Class.forName` throw and fails the
     * test.
     */
    private static final String[] MAPPERS = {
            "com.dorlelor.baseapp.DataBinderMapperImpl",
            "com.dorlelor.voice.DataBinderMapperImpl",
            "com.dorlelor.ddup.DataBinderMapperImpl",
    };

    /** Stands in for the fragments that layouts host: this test is about the layouts alone. */
    public static class HostedFragment extends Fragment {
        /**
         * Returns an empty FrameLayout, so a layout's fragment tag inflates without running any
         * real fragment's view code.
         */
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    /**
     * The unchecked cast is on the reflected `sKeys` value, taken to be a `Map<String, Integer>`
     * from layout key to layout id.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        int count = 0;
        for (String mapper : MAPPERS) {
            // `sKeys` is static, so `keys.get(null)` reads it without an instance; `setAccessible`
            // is needed because the field is not public.
            Field keys = Class.forName(mapper + "$InnerLayoutIdLookup").getDeclaredField("sKeys");
            keys.setAccessible(true);
            for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) keys.get(null)).entrySet()) {
                // Strips the "layout/" prefix and the last two characters, e.g. the key
                // "layout/item_card_0" gives "item_card".
                String name = entry.getKey().substring("layout/".length(), entry.getKey().length() - 2);
                // A new activity for each layout, so no content view or fragment from the previous
                // layout is still attached.
                AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
                // Set before `setContentView`, so every fragment the layout declares is built by
                // this factory instead of by class name.
                activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                    @NonNull
                    @Override
                    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                        return new HostedFragment();
                    }
                });
                // Inflates the layout as the activity's content and returns its binding.
                ViewDataBinding binding = DataBindingUtil.setContentView(activity, entry.getValue());
                assertNotNull(name, binding);
                // The binding's class name must be the camel-cased layout name plus "BindingImpl",
                // e.g. "item_card" must give "ItemCardBindingImpl".
                assertEquals(name, camel(name) + "BindingImpl", binding.getClass().getSimpleName());
                count++;
            }
        }
        // Total over all mappers; any layout added to or removed from a mapper changes it.
        assertEquals(22 + 11 + 216, count);
    }

    /**
     * Upper-cases the first character of each underscore-separated part and joins them, e.g.
     * "activity_main" gives "ActivityMain".
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
