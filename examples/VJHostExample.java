// Example host for VJDateTextField, doing the part of the visual builder that loads it: it reads
// the component info, creates the component, shows its UI component, wires its text-out port to
// an in port of its own that prints each message, gives a button for each in port of the field,
// and opens the customizer that the descriptor names. Started with the argument "run", it acts
// as the built program at run time instead: no customizer, and the two optional ports are turned
// on through the component's own setters. Closing the field's Frame ends the program.

import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJCustomizer;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;

import connect.widgetspro.VJDateTextField;
import connect.widgetspro.VJDateTextFieldVJComponentInfo;

import java.awt.Button;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The host is a component itself, so it can own the in port that the field's text-out port is
 * wired to.
 */
public class VJHostExample extends VJComponent {

  public void VJComponentInit(String builderName) {
    // One port, at index 0, received through receiveMessage. The Label is only a UI placeholder.
    VJComponentInit(new Label(), new VJPort[] {new VJPort(this, null)});
  }

  /**
   * index is not read, since there is only one port.
   */
  public void receiveMessage(Object message, int index) {
    System.out.println("text out: " + message);
  }

  public static void main(String[] args) throws Exception {
    // No argument, or a first argument other than "run", means build time.
    final boolean runTime = args.length > 0 && args[0].equals("run");
    VJDateTextFieldVJComponentInfo info = new VJDateTextFieldVJComponentInfo();
    VJComponentDescriptor descriptor = info.getVJComponentDescriptor();
    System.out.println("component " + descriptor.getComponentClass().getName()
                       + ", UI " + descriptor.getUIClass().getName()
                       + ", customizer " + descriptor.getCustomizerClass().getName());
    System.out.println("manufacturer " + descriptor.getManufacturerName()
                       + ", display name " + descriptor.getDisplayName());
    VJPortDescriptor[] pds = info.getVJPortDescriptors();
    for (int i = 0; i < pds.length; i++) {
      System.out.println("port " + i + " " + pds[i].getName()
          + (pds[i].getDirection() == VJPortDescriptor.IN_ONLY ? " in" : " out"));
    }
    System.out.println("ID " + info.getComponentID() + ", contact " + info.getContactInformation()
                       + ", help " + info.getHelpURL() + ", version " + info.getVersionID());
    String[] files = info.getDeployFilesList();
    for (int i = 0; i < files.length; i++) {
      // Cuts the last six characters and turns slashes into dots, so "a/b/C.class" loads as a.b.C.
      // forName throws on a missing class, so reaching the next line means every file loaded. An
      // entry shorter than six characters throws.
      Class.forName(files[i].substring(0, files[i].length() - 6).replace('/', '.'));
    }
    System.out.println(files.length + " deploy files, all built");

    final VJDateTextField component =
        (VJDateTextField) descriptor.getComponentClass().newInstance();
    // Initialised before setRunTime and before any getPort call.
    component.VJComponentInit("VJHostExample");
    component.setRunTime(runTime);
    final VJHostExample host = new VJHostExample();
    host.VJComponentInit("VJHostExample");
    // Port 1 of the field is its text out.
    component.getPort(1).connect(host.getPort(0));

    Frame frame = new Frame("VJDateTextField host");
    frame.setLayout(new FlowLayout());
    frame.add(component.getUIComponent());
    String[] names = {"Trigger", "Visible port", "Enable port"};
    for (int i = 0; i < names.length; i++) {
      final int n = i;
      Button button = new Button(names[i]);
      button.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Button 0 sends to port 0. The others send to custom ports 0 and 1, for visible and
          // enable.
          VJPort inPort = n == 0 ? component.getPort(0) : component.getCustomPorts()[n - 1];
          // A null port or a negative index means that optional port is not turned on. That is
          // always so at build time.
          if (inPort == null || inPort.getIndex() < 0) {
            System.out.println("port not attached");
            return;
          }
          // A wire from the host to the in port carries the message.
          VJPort wire = new VJPort(host, null);
          wire.connect(inPort);
          wire.sendMessage("message");
        }
      });
      frame.add(button);
    }
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.pack();
    frame.setVisible(true);

    Image[] icons = {info.getSmallImage(), info.getMediumImage(), info.getLargeImage()};
    MediaTracker tracker = new MediaTracker(frame);
    for (int i = 0; i < icons.length; i++) {
      tracker.addImage(icons[i], i);
    }
    // Waits until all three icons are loaded, so getWidth gives their width rather than -1.
    tracker.waitForAll();
    System.out.println("icons " + icons[0].getWidth(null) + ", " + icons[1].getWidth(null)
                       + ", " + icons[2].getWidth(null) + " pixels wide");

    // Run time returns before the customizer, as the built program shows none.
    if (runTime) {
      component.setDynamicVisiblePort(true);
      component.setDynamicEnablePort(true);
      System.out.println("visible port " + component.getDynamicVisiblePortIndex()
                         + ", enable port " + component.getDynamicEnablePortIndex());
      return;
    }
    Component customizer = (Component) descriptor.getCustomizerClass().newInstance();
    ((VJCustomizer) customizer).setObject(component);
    final Frame window = new Frame("VJDateTextField customizer");
    window.add(customizer);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Closes only this window. The field's Frame keeps the program alive.
        window.dispose();
      }
    });
    window.pack();
    window.setLocation(0, frame.getHeight() + 20);
    window.setVisible(true);
  }
}
