/*
 * Design-time editor for VJDateTextField that extends the date field's customizer with a
 * connectors tab holding two checkboxes, which add or remove the dynamic visibility and enable
 * ports. setObject must be called before any events arrive: it binds the component and its
 * enclosed field, passes the field to the base customizer, and builds the checkboxes from the
 * component's current flags. It also moves the base customizer's last tab to the end, behind the
 * new connectors tab. propertyChange routes checkbox events to the component's setters and
 * setCustomPortAt, and passes all other events to the base class.
 */
package connect.widgetspro;

import COM.elrorio.util.customizer.editor.JSCheckboxEditor;

import com.sun.jpropub.vj.vjcomp.VJCustomizer;
import com.sun.jpropub.vj.vjcomp.VJDynamicPortDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.i18nutil.VJMessageCatalog;

import java.awt.Panel;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ResourceBundle;

public class VJDateTextFieldCustomizer extends DateTextFieldCustomizer implements VJCustomizer,
    PropertyChangeListener {

  private PropertyChangeSupport pcs = new PropertyChangeSupport(this);
  private DateTextField mtc;
  private VJDateTextField vjtc;

  private Panel tempPanel;
  private Panel dynamicPinsTab;
  private JSCheckboxEditor dynamicVisible;
  private JSCheckboxEditor dynamicEnable;

  /**
   * Loaded once for the class; if loading fails, res stays null and every message lookup below
   * receives null.
   */
  private static ResourceBundle res = null;

  static {
    try {
      res = ResourceBundle.getBundle(
          "connect.widgetspro.VJDateTextFieldDesignTimeMsgs");
    } catch (Exception e) {
      System.out.println("Error getting resource bundle");
    }
  }

  public VJDateTextFieldCustomizer() {
      setLayout(null);
  }


  public void setObject(Object obj) {
    vjtc = (VJDateTextField) obj;
    mtc = (DateTextField) vjtc.getUIComponent();

    super.setObject(mtc);

    dynamicPinsTab = new Panel();
    dynamicVisible = new JSCheckboxEditor();
    dynamicVisible.addPropertyChangeListener(this);
    dynamicVisible.setLabel(VJMessageCatalog.getMessage(res, "visible"));
    // Checkbox states mirror the component's flags, so reopening the customizer shows the ports
    // already configured.
    if (vjtc.getDynamicVisiblePort()) {
      dynamicVisible.setState(true);
    }
    else {
      dynamicVisible.setState(false);
    }

    dynamicEnable = new JSCheckboxEditor();
    dynamicEnable.addPropertyChangeListener(this);
    dynamicEnable.setLabel(VJMessageCatalog.getMessage(res, "enabled"));
    if (vjtc.getDynamicEnablePort()) {
      dynamicEnable.setState(true);
    }
    else {
      dynamicEnable.setState(false);
    }

    dynamicPinsTab.add(dynamicVisible);
    dynamicPinsTab.add(dynamicEnable);

    // The last tab's panel is saved before setTabPanel replaces that position with the connectors
    // tab, then re-added at the end, so the former last tab moves one place right.
    tempPanel = getTabPanel(getTabCount() - 1);

    setTabPanel(VJMessageCatalog.getMessage(res, "connectors"), true, dynamicPinsTab,
                getTabCount() - 1);

    addTabPanel(VJMessageCatalog.getMessage(res, "elrorio"), true, tempPanel);

  }

  /**
   * Nothing is deferred: propertyChange applies each checkbox change to the component immediately,
   * so commitChanges has no work to do.
   */
  public boolean isCommitNotificatonNeeded() {
    return false;
  }

  public void commitChanges() {}

  public void propertyChange(PropertyChangeEvent e) {
    if (e.getSource() == dynamicVisible) {
        try {
          // When not at run time, the setter only stages a new port in slot 0, and the
          // setCustomPortAt call below attaches it. At run time the setter has already attached
          // it, and the call removes and re-adds that same port.
          vjtc.setDynamicVisiblePort( ( (Boolean) e.getNewValue()).
                                     booleanValue());

          if ( ( (Boolean) e.getNewValue()).booleanValue()) {
            VJPort dp1 = vjtc.getCustomPorts()[0];
            // Pairs the staged port with localized name and description text as an input-only
            // port.
            VJDynamicPortDescriptor pd1 = new VJDynamicPortDescriptor(
                dp1,
                VJMessageCatalog.getMessage(res, "visiblePort"),
                VJMessageCatalog.getMessage(res, "visiblePortDesc"), VJPortDescriptor.IN_ONLY, 1,
                vjtc.getClass());

            vjtc.setCustomPortAt(0, dp1);
          }
          else {
              // Unchecking detaches slot 0 and resets the component's visibility index to -1.
              vjtc.setCustomPortAt(0, null);
          }

        } catch (Exception ex) {
          ex.printStackTrace();
        }
    }
    else if (e.getSource() == dynamicEnable) {
        try {
          vjtc.setDynamicEnablePort( ( (Boolean) e.getNewValue()).
                                     booleanValue());

          if ( ( (Boolean) e.getNewValue()).booleanValue()) {
            VJPort dp2 = vjtc.getCustomPorts()[1];
            VJDynamicPortDescriptor pd2 = new VJDynamicPortDescriptor(
                dp2,
                VJMessageCatalog.getMessage(res, "enablePort"),
                VJMessageCatalog.getMessage(res, "enablePortDesc"), VJPortDescriptor.IN_ONLY, 1,
                vjtc.getClass());

            vjtc.setCustomPortAt(1, dp2);
          }
          else {
              // Unchecking detaches slot 1 and resets the enable index to -1.
              vjtc.setCustomPortAt(1, null);
          }

        } catch (Exception ex) {
          ex.printStackTrace();
        }
    }
    else {
      // Events from the base customizer's own editors are handled by the base class.
      super.propertyChange(e);
    }
  }
}
