/*
 * A Robolectric shadow that replaces ClassUtils' package scan. It asks the class loader for every
 * class-path root holding the package folder and turns each .class file directly inside it into a
 * binary class name. Folder roots are listed on disk and jar roots entry by entry. Subpackages are
 * skipped in both, URLs of any other protocol are ignored, and the Context argument is never read.
 */
package com.lorvavio.testing;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init finds its route classes (ARouter$$Root$$*, ARouter$$Providers$$*,
 * ARouter$$Interceptors$$*) by listing the classes of the app's dex files. On the JVM there is no
 * dex, so this shadow lists the class path instead: folders and jars that hold the package.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName)
      throws IOException {
    // A HashSet merges a class that appears in more than one root into one name.
    Set<String> classNames = new HashSet<>();
    // For example, a.b.c becomes a/b/c, the resource name of the package folder.
    String path = packageName.replace('.', '/');
    // getResources, unlike getResource, returns every root that holds this folder, both
    // directories and jars.
    Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        File[] files;
        try {
          // listFiles lists only this one folder. Subpackage folders fail the .class test below,
          // while nested classes such as Outer$Inner.class are kept.
          files = new File(url.toURI()).listFiles();
        } catch (URISyntaxException e) {
          throw new IOException(e);
        }
        // null means the URL did not name a readable directory, so that root is skipped.
        if (files == null) continue;
        for (File f : files) {
          String name = f.getName();
          if (name.endsWith(".class")) {
            classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
          }
        }
      } else if ("jar".equals(url.getProtocol())) {
        JarURLConnection connection = (JarURLConnection) url.openConnection();
        // Without caching, getJarFile returns a JarFile of this connection's own, which the try
        // block can close without touching a cached shared one.
        connection.setUseCaches(false);
        try (JarFile jar = connection.getJarFile()) {
          Enumeration<JarEntry> entries = jar.entries();
          while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            // The last test keeps only direct children. With path "a/b", "a/b/c/D.class" has a
            // slash after the prefix and is skipped, while "a/b/D.class" has none and becomes
            // "a.b.D".
            if (name.startsWith(path + "/") && name.endsWith(".class")
                && name.indexOf('/', path.length() + 1) < 0) {
              classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
            }
          }
        }
      }
    }
    return classNames;
  }

}
