/*
 * Static helpers that register text-view and tint properties on an Android inspector
 * PropertyMapper, open image assets through a ContentResolver, and toggle system-bar contrast on a
 * Window. Each map method passes a fixed property name plus the caller's attribute resource id and
 * returns the integer id the mapper assigns, which an inspection companion later uses to read
 * values. The helpers hold no state, so calls may come in any order.
 */
package app.image;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.io.FileNotFoundException;
import java.util.function.IntFunction;

public abstract class ViewPropertyMappers {

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", resourceId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapInt("autoSizeMinTextSize", resourceId);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapInt("autoSizeStepGranularity", resourceId);
    }

    /**
     * intFunction turns the stored integer into the enum's display name for the inspector.
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int resourceId, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("autoSizeTextType", resourceId, intFunction);
    }

    /**
     * mapObject is used for tint lists and tint modes, whose values are objects rather than
     * primitives.
     */
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("backgroundTint", resourceId);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("backgroundTintMode", resourceId);
    }

    /**
     * Takes no resource id; it always uses the platform baselineAligned attribute.
     */
    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    /**
     * Returns a new exception for the caller to throw when properties are read before mapping.
     */
    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Status bar contrast is switched off here, while the navigation bar helper below switches its
     * contrast on.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("tintMode", resourceId);
    }

    public static int mapTint(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("tint", resourceId);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("buttonTint", resourceId);
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("checkMarkTint", resourceId);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("drawableTintMode", resourceId);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("checkMarkTintMode", resourceId);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("drawableTint", resourceId);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("buttonTintMode", resourceId);
    }
}
