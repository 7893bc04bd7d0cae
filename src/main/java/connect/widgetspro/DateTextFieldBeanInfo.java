/*
 * Describes the DateTextField bean to builder tools. It pairs the bean with
 * DateTextFieldCustomizer and supplies color icons loaded as resources relative to this class.
 */
package connect.widgetspro;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class DateTextFieldBeanInfo extends SimpleBeanInfo {

    private static final Class beanClass = DateTextField.class;

    private static final Class customizerClass = DateTextFieldCustomizer.class;

    /**
     * A new descriptor is built on each call. Naming the customizer class here is what lets a tool
     * open DateTextFieldCustomizer for this bean.
     */
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(beanClass,customizerClass);
    }
    /**
     * Only the color 16x16 and 32x32 icons exist; every other kind gets null.
     */
    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            return loadImage("DateTextFieldIconColor16.gif");
        }
        if (iconKind == BeanInfo.ICON_COLOR_32x32) {
            return loadImage("DateTextFieldIconColor32.gif");
        }
        return null;
    }
}
