/*
 * Copies every file entry of the archive named by the first argument into the directory named by
 * the second, keeping each relative path. Entries under META-INF/ are dropped. Class files are
 * parsed with ASM and every internal class name in them is passed through the prefix table before
 * writing. Other entries are copied byte for byte.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Glide 4.9.0 and SmartRefreshLayout 2.0.5 are built against the old support library; this rewrites
 * their class references to the AndroidX classes the app ships (what the Android build's Jetifier
 * does). Usage: Jetify in.jar outDir
 */
public class Jetify {
    /**
     * The first matching prefix wins, and a LinkedHashMap keeps insertion order. So a narrower
     * prefix must come before a broader one: android/support/v4/util/Pools$SimplePool becomes
     * androidx/core/util/Pools$SimplePool, while android/support/v4/util/ArrayMap falls through to
     * androidx/collection/ArrayMap.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/v4/util/Pools", "androidx/core/util/Pools");
        MAP.put("android/support/v4/util/", "androidx/collection/");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/content/", "androidx/core/content/");
        MAP.put("android/support/v4/graphics/", "androidx/core/graphics/");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/animation/", "androidx/interpolator/view/animation/");
        // This entry comes after the ViewPager and view/animation entries so that those two keep
        // their own targets.
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/", "androidx/core/widget/");
        MAP.put("android/support/graphics/drawable/", "androidx/vectordrawable/graphics/drawable/");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        // This is the catch-all for v7 and stays last, after the RecyclerView entry.
        MAP.put("android/support/v7/", "androidx/appcompat/");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Each name costs a linear scan of the table. A name that matches no prefix is
                // returned unchanged.
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Only the matched prefix is swapped. For example,
                        // android/support/v7/app/AppCompatActivity becomes
                        // androidx/appcompat/app/AppCompatActivity.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        try (ZipFile zip = new ZipFile(args[0])) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry entry = en.nextElement();
                // Manifest and signature files are not written, since signatures would no longer
                // match the rewritten classes.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                byte[] bytes;
                try (InputStream in = zip.getInputStream(entry)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    bytes = out.toByteArray();
                }
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 means frames and max stack sizes are copied rather than recomputed.
                    // Renaming types does not change them.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                File file = new File(args[1], entry.getName());
                // Creates the package directories. Any existing file at the same path is
                // overwritten.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), bytes);
            }
        }
    }
}
