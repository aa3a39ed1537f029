/*
 * Checks the layout folder and the generated view bindings against each other by reflection.
 * everyLayoutInflates maps each file name to its R.layout id and inflates it.
 * everyBindingFindsItsViews finds every *_ViewBinding class on the class path, makes a bare target
 * for it, works out which layouts that target uses and runs the binding constructor on each
 * inflated layout. Both tests collect failures and compare them to an empty list, so one run
 * reports every broken case at once.
 */
package com.dalsazo.pmanagement;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Inflates every layout of src/main/res with the app's theme, and binds each *_ViewBinding against
 * the layout its class inflates: screens, fragments and dialogs name it in getLayoutId(), view
 * holders in their adapter's source. A missing view or a wrong type fails with its binding and layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * AppTheme is applied so theme attributes in the layouts resolve while inflating.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // A parent is given but the view is not attached, so the root's layout attributes are read
        // without adding it anywhere.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failures = new ArrayList<>();
        // The relative path assumes the tests run with the module directory as the working
        // directory.
        try (Stream<Path> files = Files.list(Paths.get("src/main/res/layout"))) {
            for (Path file : files.sorted().collect(Collectors.toList())) {
                String name = file.getFileName().toString().replace(".xml", "");
                try {
                    // A file without a matching R.layout field fails here with
                    // NoSuchFieldException.
                    inflate(R.layout.class.getField(name).getInt(null));
                } catch (Exception e) {
                    failures.add(name + ": " + e);
                }
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Method allocate = field.getType().getMethod("allocateInstance", Class.class); // a target without its lifecycle
        Path classes = Paths.get(R.class.getResource("R.class").toURI()).getParent().getParent(); // com/dalsazo: the app and com.dalsazo.nim
        List<String> failures = new ArrayList<>();
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(classes)) {
            bindings = files.filter(p -> p.toString().endsWith("_ViewBinding.class")).sorted().collect(Collectors.toList());
        }
        for (Path path : bindings) {
            // The class name is rebuilt from the path relative to that directory, with '/' turned
            // into '.'.
            String name = "com.dalsazo." + classes.relativize(path).toString().replace(".class", "").replace('/', '.');
            Constructor<?> constructor = Class.forName(name).getConstructors()[0]; // (target, View)
            // No constructor runs for the target, so only a getLayoutId that uses no instance
            // state can be called on it.
            Object target = allocate.invoke(field.get(null), constructor.getParameterTypes()[0]);
            Set<Integer> layouts = new LinkedHashSet<>();
            Method getLayoutId = null;
            // The search goes up the superclass chain, so a getLayoutId inherited from a base
            // screen is found.
            for (Class<?> c = target.getClass(); c != null && getLayoutId == null; c = c.getSuperclass()) {
                getLayoutId = Stream.of(c.getDeclaredMethods()).filter(m -> m.getName().equals("getLayoutId")).findFirst().orElse(null);
            }
            if (getLayoutId != null) {
                getLayoutId.setAccessible(true);
                layouts.add((Integer) getLayoutId.invoke(target));
            } else {
                // a view holder: the layouts its adapter inflates (TelListAdapter is absent: nothing inflates its holder)
                Path adapter = Paths.get("src/main/java", name.split("\\$")[0].replace('.', '/') + ".java");
                if (!Files.exists(adapter)) {
                    continue;
                }
                // Every R.layout name in that file is collected, so a holder is tried against all
                // layouts its adapter names.
                Matcher m = Pattern.compile("R\\.layout\\.(\\w+)").matcher(new String(Files.readAllBytes(adapter), "UTF-8"));
                while (m.find()) {
                    layouts.add(R.layout.class.getField(m.group(1)).getInt(null));
                }
            }
            if (layouts.isEmpty()) {
                failures.add(name + ": no layout found");
            }
            for (int layout : layouts) {
                try {
                    constructor.newInstance(target, inflate(layout));
                } catch (Exception e) {
                    // Reflection wraps the binding's own exception, so its cause is reported when
                    // there is one.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(name + " on " + context.getResources().getResourceEntryName(layout) + ": " + cause);
                }
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
