/*
 * Describes the date text field component to the builder. It resolves the component, UI and
 * customizer classes by name and supplies localized manufacturer and display names. It also gives
 * the two fixed port descriptors, icons, an ID, contact text, a help URL, a version and the class
 * files to deploy. Text comes from the same resource bundle the customizer uses. Lookups that
 * throw print the error and return null.
 */
package connect.widgetspro;

import com.sun.jpropub.vj.vjcomp.SimpleVJComponentInfo;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.i18nutil.VJMessageCatalog;

import java.awt.Image;
import java.net.URL;
import java.util.ResourceBundle;

public class VJDateTextFieldVJComponentInfo extends SimpleVJComponentInfo {

  private static final String packageName = "connect.widgetspro";

  private static ResourceBundle res = null;

    static {
      try {
        res = ResourceBundle.getBundle(
            "connect.widgetspro.VJDateTextFieldDesignTimeMsgs");
      } catch (Exception e) {
        System.out.println("Error getting resource bundle");
      }
    }

  public VJDateTextFieldVJComponentInfo() {
  }

  public VJComponentDescriptor getVJComponentDescriptor() {
    try {
      // Classes are found by name under packageName; if any is missing, forName throws and the
      // method returns null.
      Class VJcomp = Class.forName(packageName + ".VJDateTextField");
      Class UIcomp = Class.forName(packageName + ".DateTextField");
      Class customizer = Class.forName(
          packageName + ".VJDateTextFieldCustomizer");
      VJComponentDescriptor VJCompDesc = new VJComponentDescriptor(VJcomp, UIcomp, customizer);

      VJCompDesc.setManufacturerName(VJMessageCatalog.getMessage(res, "elrorio"));
      VJCompDesc.setDisplayName( VJMessageCatalog.getMessage(res, "dateTextField"));

      return VJCompDesc;

    } catch (Exception e) {
      System.out.println(VJMessageCatalog.getMessage(res, "exceptionMessage") +
                         e.getMessage());
      e.printStackTrace();
      return null;
    }
  }

  public VJPortDescriptor[] getVJPortDescriptors() {

    try {
      Class VJcomp = Class.forName( packageName+".VJDateTextField");
      // Order matches the port array in VJDateTextField: trigger first, then text output.
      VJPortDescriptor []pds = new VJPortDescriptor[2];

      pds[0] = new VJPortDescriptor(
                    VJMessageCatalog.getMessage(res, "triggerPort"),
                    VJMessageCatalog.getMessage(res, "triggerPortDesc"), VJPortDescriptor.IN_ONLY,
                    2, VJcomp);

      pds[1] = new VJPortDescriptor(
                    VJMessageCatalog.getMessage(res, "outputPort"),
                    VJMessageCatalog.getMessage(res, "outputPortDesc"), VJPortDescriptor.OUT_ONLY,
                    15, VJcomp);

      return pds;
    } catch (Exception e) {
      System.out.println(VJMessageCatalog.getMessage(res, "exceptionMessage") +
                         e.getMessage());
      e.printStackTrace();
      return null;
    }
  }

  public Image getSmallImage() {
    return loadImage("DateTextFieldIconColor16.gif");
  }

  public Image getMediumImage() {
    // Reuses the same image file as the small icon.
    return loadImage("DateTextFieldIconColor16.gif");
  }

  public Image getLargeImage() {
    return loadImage("DateTextFieldIconColor32.gif");
  }

  public long getComponentID() {
    // assign each VJ component a different Id to differentiate it
    // from other components of the same name by some other vendor
    return 1L;
  }

  public String getContactInformation() {
    return VJMessageCatalog.getMessage(res, "support");
  }

  /**
   * Text from the bundle that is not a valid URL, or any other failure, leaves url null, and null
   * is returned.
   */
  public URL getHelpURL() {
    URL url = null;
    try {
    url = new URL(VJMessageCatalog.getMessage(res, "helpURL"));
    }
    catch (Exception e) {
    }
    return url;
  }

  public String[] getDeployFilesList() {
    // Sized to exactly the ten entries filled below, so adding a file means enlarging the array as
    // well.
    String[] str = new String[10];

    str[0] = "connect/widgetspro/DateTextField.class";
    str[1] = "connect/widgetspro/VJDateTextField.class";
    str[2] = "connect/widgetspro/FormattedTextField.class";
    str[3] = "connect/widgets/TextFieldEx.class";

    str[4] = "COM/elrorio/compat102/ActionJSCompatEvent.class";
    str[5] = "COM/elrorio/compat102/AWTJSCompatEvent.class";
    str[6] = "COM/elrorio/compat102/ActionJSCompatListener.class";
    str[7] = "COM/elrorio/compat102/JSCompatEvent.class";
    str[8] = "COM/elrorio/compat102/fake11/AWT_Event.class";
    str[9] = "COM/elrorio/compat102/fake11/Action_Event.class";
    return str;
  }

  public String getVersionID() {
      return VJMessageCatalog.getMessage(res, "version");
  }
}
