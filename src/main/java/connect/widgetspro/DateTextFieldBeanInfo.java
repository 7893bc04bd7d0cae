package connect.widgetspro;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * Describes DateTextField to builder tools, giving its customizer class and its icons.
 */
public class DateTextFieldBeanInfo extends SimpleBeanInfo {

    /**
     * Classes are resolved by name when this class initializes. A missing class raises
     * NoClassDefFoundError and this class then fails to initialize.
     */
    private static final Class beanClass =
         (DateTextFieldBeanInfo.dateTextFieldClass != null ? DateTextFieldBeanInfo.dateTextFieldClass :
         (DateTextFieldBeanInfo.dateTextFieldClass = loadClass("connect.widgetspro.DateTextField")));

    private static final Class customizerClass =
         (DateTextFieldBeanInfo.dateTextFieldCustomizerClass != null ? DateTextFieldBeanInfo.dateTextFieldCustomizerClass :
         (DateTextFieldBeanInfo.dateTextFieldCustomizerClass = loadClass("connect.widgetspro.DateTextFieldCustomizer")));

    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(beanClass,customizerClass);
    }
    /**
     * Only the color 16x16 and 32x32 icons exist; every other kind gets null. File names are
     * looked up exactly as written, including case.
     */
    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            return loadImage("DateTextFieldIconColor16.gif");
        }
        if (iconKind == BeanInfo.ICON_COLOR_32x32) {
            return loadImage("DateTextFieldIconcolor32.gif");
        }
        return null;
    }
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException classNotFoundException) {
            // The checked exception becomes an error so that this method can be used in static
            // field initializers.
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
    static Class dateTextFieldClass;
    static Class dateTextFieldCustomizerClass;
}
