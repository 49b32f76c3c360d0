/*
 * Loads ColorStateLists and drawables by resource id. On API 23 and later the context resolves the
 * color directly. Below that, a per-context cache is checked first, keyed by resource id and valid
 * only while the context's configuration is unchanged; on a miss, a resource that is not a plain
 * color is inflated from XML with the context's theme and cached, and anything else goes to
 * ContextCompat. Cache reads and writes both hold cacheLock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class TintResources {

  /**
   * One TypedValue per thread, reused across calls so the lookup allocates no new object and
   * threads do not share it.
   */
  public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

  /**
   * Weak keys let an entry disappear once its Context is no longer strongly held; the map and its
   * SparseArrays are guarded by cacheLock.
   */
  public static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> colorStateListCache = new WeakHashMap<>(0);

  /**
   * Guards colorStateListCache, since neither WeakHashMap nor SparseArray is thread-safe.
   */
  public static final Object cacheLock = new Object();

  public static ColorStateList loadColorStateList(Context context, int resId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return context.getColorStateList(resId);
    }

    // A cache hit is returned only if the configuration saved with it still matches; otherwise the
    // entry has already been dropped and null comes back.
    ColorStateList resourcesColorState = getCachedColorStateList(context, resId);
    if (resourcesColorState != null)
      return resourcesColorState;

    Resources resources = context.getResources();
    TypedValue typedValue = typedValueCache.get();
    if (typedValue == null) {
      typedValue = new TypedValue();
      typedValueCache.set(typedValue);
    }

    // The true argument resolves references, so the type checked below is that of the final value.
    resources.getValue(resId, typedValue, true);
    int type = typedValue.type;
    boolean isColor = false;

    // A plain color literal has no XML to inflate and goes straight to the ContextCompat fallback.
    if (type >= TypedValue.TYPE_FIRST_COLOR_INT
      && type <= TypedValue.TYPE_LAST_COLOR_INT
    ) {
      isColor = true;
    }

    if (!isColor) {
      Resources resources1 = context.getResources();
      XmlResourceParser xml = resources1.getXml(resId);

      try {
        resourcesColorState = androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(resources1, xml, context.getTheme());
      } catch (Exception ex) {
        // A failed inflation is logged and not cached, leaving the result to the fallback.
        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", ex);
        resourcesColorState = null;
      }

      if (resourcesColorState != null) {
        addColorStateListToCache(context, resId, resourcesColorState);
        return resourcesColorState;
      }
    }
    return androidx.core.content.ContextCompat.getColorStateList(context, resId);
  }

  public static Drawable loadDrawable(Context context, int resId) {
    return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, resId);
  }

  public static void addColorStateListToCache(Context context, int resId, ColorStateList colorStateList) {
    synchronized (cacheLock) {
      SparseArray<ColorStateListEntry> entries = colorStateListCache.get(context);
      if (entries == null) {
        entries = new SparseArray<>();
        colorStateListCache.put(context, entries);
      }
      // Stores the current configuration with the list, so a later rotation or locale change makes
      // getCachedColorStateList discard it.
      entries.append(resId, new ColorStateListEntry(colorStateList, context.getResources().getConfiguration()));
    }
  }

  public static ColorStateList getCachedColorStateList(Context context, int resId) {
    synchronized (cacheLock) {
      SparseArray<ColorStateListEntry> entries = colorStateListCache.get(context);
      // Returns null right away for a context with no cached entries.
      if (entries == null || entries.size() <= 0) {
        return null;
      }
      ColorStateListEntry entry = entries.get(resId);
      if (entry != null) {
        // Configuration.equals compares every field, so any configuration change invalidates the
        // entry.
        if (entry.configuration.equals(context.getResources().getConfiguration())) {
          return entry.colorStateList;
        }
        // The configuration changed, remove the entry.
        entries.remove(resId);
      }
    }
    return null;
  }

  private static class ColorStateListEntry {

    public final ColorStateList colorStateList;

    public final Configuration configuration;

    public ColorStateListEntry(ColorStateList colorStateList, Configuration configuration) {
      this.colorStateList = colorStateList;
      this.configuration = configuration;
    }
  }
}
