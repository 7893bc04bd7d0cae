/*
 * Wraps a date text field as a visual component with ports: a message on the trigger input port,
 * or an action event from the field, sends the field's current text out of the output port. Two
 * optional dynamic input ports can also be added, slot 0 toggling visibility and slot 1 toggling
 * enabled state. setDynamicVisiblePort and setDynamicEnablePort create such a port and stage it in
 * tempCustomPorts, attaching it through setCustomPortAt only at run time. setCustomPortAt records
 * the attached port's index, and receiveMessage dispatches on incoming indexes by comparing
 * against index 0 and those recorded indexes.
 */
package connect.widgetspro;

import COM.elrorio.compat102.ActionJSCompatEvent;
import COM.elrorio.compat102.ActionJSCompatListener;

import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.StringToBasicOutputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJTriggerInputTransfer;

import java.awt.Dimension;

public class VJDateTextField extends VJComponent implements ActionJSCompatListener {

  VJPort inPortTrigger;
  VJPort inPortVisible;
  VJPort inPortEnable;
  VJPort outPortText;
  Dimension prefDim;

  /**
   * Stays -1 until setCustomPortAt attaches the visibility port and copies its index here, and
   * returns to -1 when that slot is detached.
   */
  int dynamicVisiblePortIndex = -1;
  int dynamicEnablePortIndex = -1;
  boolean dpVisible = false;
  boolean dpEnable = false;

  /**
   * customPorts holds the ports actually attached (slot 0 visibility, slot 1 enable), while
   * tempCustomPorts holds ports the setters created, which getCustomPorts returns even when
   * nothing was attached.
   */
  VJPort [] customPorts = new VJPort[2];
  VJPort [] tempCustomPorts = new VJPort[2];

  public void VJComponentInit(String builderName) {
    // receiveMessage and actionPerformed cast getEnclosedBean back to DateTextField, so the bean
    // created here must stay that type.
    FormattedTextField component = new DateTextField();
    component.addActionJSCompatListener(this);

    VJTriggerInputTransfer sendTextPortTransfer = new VJTriggerInputTransfer();
    StringToBasicOutputTransfer outTextPortTransfer =
        new StringToBasicOutputTransfer();

    try {
    // create in and out ports
    inPortTrigger = new VJPort(this, sendTextPortTransfer); // send text
    outPortText = new VJPort(this, outTextPortTransfer);

    super.VJComponentInit(component, new VJPort[] {
                            inPortTrigger, outPortText});
    super.setTransitional(true);

    } catch (Exception e) {
      System.out.println("Exception occurred: "+e.getMessage());
    }

  }

  public void setDynamicVisiblePort(boolean visib) {
    try {

      dpVisible = visib;

      // A fresh port is built on each call with true; at run time it is attached at once,
      // otherwise it is only staged in slot 0 for a later setCustomPortAt call.
      if (visib) {
        VJTriggerInputTransfer inTransfer = new VJTriggerInputTransfer();
        inPortVisible = new VJPort(this, inTransfer);

        if (isRunTime()) {
          setCustomPortAt(0, inPortVisible);
        }

        tempCustomPorts[0] = inPortVisible;
      }
      else {
        if (isRunTime()) {
          setCustomPortAt(0, null);
        }
        tempCustomPorts[0] = null;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean getDynamicVisiblePort() {
    return dpVisible;
  }

  public void setDynamicVisiblePortIndex(int index) {
    dynamicVisiblePortIndex = index;
  }

  public int getDynamicVisiblePortIndex() {
    return dynamicVisiblePortIndex;
  }

  public void setDynamicEnablePort(boolean enable) {
    try {

      dpEnable = enable;

      if (enable) {
        VJTriggerInputTransfer inTransfer = new VJTriggerInputTransfer();
        inPortEnable = new VJPort(this, inTransfer);

        if (isRunTime()) {
          setCustomPortAt(1, inPortEnable);
        }

        tempCustomPorts[1] = inPortEnable;
      }
      else {
        if (isRunTime()) {
          setCustomPortAt(1, null);
        }
        tempCustomPorts[1] = null;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean getDynamicEnablePort() {
    return dpEnable;
  }

  public void setDynamicEnablePortIndex(int index) {
    dynamicEnablePortIndex = index;
  }

  public int getDynamicEnablePortIndex() {
    return dynamicEnablePortIndex;
  }

  public VJPort[] getCustomPorts() {
    return tempCustomPorts;
  }

  /**
   * Index must be 0 or 1, since both arrays have length 2. Any port already in the slot is removed
   * before the new one is added, so each slot has at most one attached port. Detaching resets the
   * matching index to -1 even when the slot was already empty.
   */
  public void setCustomPortAt(int index, VJPort customPort) {
    if (customPort == null) {
      if (customPorts[index] != null) {
        removeDynamicPort(customPorts[index]);
        customPorts[index] = null;
      }

      // The slot tells which dynamic port was detached.
      if (index == 0) {
        setDynamicVisiblePortIndex(-1);
      }
      else if (index == 1) {
        setDynamicEnablePortIndex(-1);
      }
    }
    else
    {
      if (customPorts[index] != null) {
        removeDynamicPort(customPorts[index]);
      }

      addDynamicPort(customPort);
      customPorts[index] = customPort;

      // The slot's role is chosen by port identity; a port that is neither inPortVisible nor
      // inPortEnable is attached without any index being recorded.
      if (customPort == inPortVisible) {
        setDynamicVisiblePortIndex(customPort.getIndex());
      }
      else if (customPort == inPortEnable) {
        setDynamicEnablePortIndex(customPort.getIndex());
      }
    }

  }

  /**
   * Only the index matters; the message object is ignored. Index 0 is checked first, so it always
   * means the trigger. Example: if the visibility port got index 2, each message on 2 flips the
   * field between shown and hidden. An index matching neither recorded value does nothing.
   */
  public void receiveMessage(Object message, int index) {    
    DateTextField comp = (DateTextField)getEnclosedBean();

    if (index == 0)
    {
      try {
        outPortText.sendMessage(comp.getText());
      } catch (Exception e) {
        System.out.println("Exception while sending message: "+ e.getMessage());
      }
    }
    else if (index == dynamicVisiblePortIndex) {
      if (comp.isVisible()) {
        comp.hide();
      }
      else {
        comp.show();
      }
    }
    else if (index == dynamicEnablePortIndex) {
      if (comp.isEnabled()) {
        comp.disable();
      }
      else {
        comp.enable();
      }
    }
  }

  /**
   * An action on the field sends the same text as a trigger message does.
   */
  public void actionPerformed(ActionJSCompatEvent e) {
    DateTextField source = (DateTextField) getEnclosedBean();

    try {
        outPortText.sendMessage(source.getText());
      } catch (Exception ex) {
        System.out.println("Exception while sending message: "+ ex.getMessage());
      }
  }
}
