/*
 * Tests the builder component that wraps the date field. wired creates the component from its
 * descriptor and links its out port 1 to the Host's in port 0. Messages then travel as
 * VJPort.sendMessage delivers them. A trigger into port 0, or Enter in the field, sends the
 * field's text out. Extra ports that toggle the field's visible and enabled states are attached by
 * the customizer's Connectors tab or by the run-time setters. addDynamicPort gives each new port
 * the lowest free index, so the tests check that detaching a port frees its index for the next
 * one.
 */
package connect.widgetspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import COM.elrorio.util.customizer.CustomizerTabbedPanel;
import COM.elrorio.util.customizer.ElroRioCustomizerPanel;
import COM.elrorio.util.customizer.editor.JSCheckboxEditor;

import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJCustomizer;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.junit.Test;

public class VJDateTextFieldTest {

    /** The host's own component: one in port that keeps what it receives. */
    static class Host extends VJComponent {
        Vector<Object> heard = new Vector<>();

        public void VJComponentInit(String builderName) {
            // Its single port is attached first and takes index 0, which is the index wired
            // connects to.
            VJComponentInit(new Label(), new VJPort[] {new VJPort(this, null)});
        }

        public void receiveMessage(Object message, int index) {
            // Keeps every message whatever the index, so tests can count and read what came out.
            heard.add(message);
        }

        /** Sends a message along a wire into an in port, as the host passes messages on. */
        void send(VJPort inPort) {
            // The wire is never attached to the host; sendMessage checks only the index of the in
            // port it reaches, and a detached in port gets nothing.
            VJPort wire = new VJPort(this, null);
            wire.connect(inPort);
            wire.sendMessage("message");
        }
    }

    private VJComponentDescriptor descriptor = new VJDateTextFieldVJComponentInfo().getVJComponentDescriptor();
    private Host host = new Host();
    private VJDateTextField component;

    private DateTextField wired() throws Exception {
        // Built the way the builder does it, from the class the descriptor names.
        component = (VJDateTextField) descriptor.getComponentClass().newInstance();
        component.VJComponentInit("test");
        host.VJComponentInit("test");
        // Port 1 is the component's out port and port 0 its Trigger in port, as the port
        // descriptors show.
        component.getPort(1).connect(host.getPort(0));
        return (DateTextField) component.getUIComponent();
    }

    private void tick(Container editor, boolean on) throws Exception {
        // The editor's second child is its Checkbox; dispatching an ItemEvent on the event thread
        // acts like a user ticking or unticking it, and Screen.edt waits until the AWT is idle.
        Checkbox box = (Checkbox) editor.getComponent(1);
        Screen.edt(() -> box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, "",
                                           on ? ItemEvent.SELECTED : ItemEvent.DESELECTED)));
    }

    @Test
    public void aTriggerMessageSendsTheFieldsTextOut() throws Exception {
        DateTextField field = wired();
        field.setText("12/25/99");
        // The trigger's own content is not sent on; the field's text goes out instead.
        host.send(component.getPort(0));
        assertEquals("12/25/99", host.heard.lastElement());
    }

    @Test
    public void enterInTheShownFieldSendsItsTextOut() throws Exception {
        DateTextField field = wired();
        field.setColumns(10);
        Frame frame = Screen.show(field);
        try {
            Screen.click(field);
            Screen.type("070499\n");
            assertEquals(1, host.heard.size());
            assertEquals("07/04/99", host.heard.get(0));
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void theCustomizersConnectorsAttachPortsThatToggleTheField() throws Exception {
        DateTextField field = wired();
        Frame frame = Screen.show(field);
        CustomizerTabbedPanel customizer =
            (CustomizerTabbedPanel) descriptor.getCustomizerClass().newInstance();
        ((VJCustomizer) customizer).setObject(component);
        Frame window = Screen.show(customizer);
        try {
            // The tab titles are Buttons among the customizer's children, read here in order.
            assertEquals(5, customizer.getTabCount());
            Vector<String> titles = new Vector<>();
            for (int i = 0; i < customizer.getComponentCount(); i++) {
                if (customizer.getComponent(i) instanceof Button) {
                    titles.add(((Button) customizer.getComponent(i)).getLabel());
                }
            }
            assertEquals("[Date Text Field, Standard, Standard 2, Connectors, ElroRio]",
                         titles.toString());
            assertTrue(customizer.getTabPanel(4) instanceof ElroRioCustomizerPanel);
            // Choosing YY/MM/DD in the first tab's editor changes the live field's format at once.
            DateTextFieldCustomizerTest.choose((Container) customizer.getTabPanel(0).getComponent(0),
                                               1, "YY/MM/DD");
            assertEquals(DateTextField.YY_MM_DD, field.getDateFormat());

            // The Connectors tab is at index 3, and its first two editors are the visible and
            // enable checkboxes.
            JSCheckboxEditor visible = (JSCheckboxEditor) customizer.getTabPanel(3).getComponent(0);
            JSCheckboxEditor enable = (JSCheckboxEditor) customizer.getTabPanel(3).getComponent(1);
            tick(visible, true);
            tick(enable, true);
            VJPort visiblePort = component.getCustomPorts()[0];
            // Ports 0 and 1 are taken by the trigger and out ports, so the visible port gets 2 and
            // the enable port gets 3.
            assertEquals(2, component.getDynamicVisiblePortIndex());
            assertEquals(3, component.getDynamicEnablePortIndex());
            // Each message toggles visibility: the first hides the field and the second shows it
            // again.
            host.send(visiblePort);
            assertFalse(field.isVisible());
            host.send(visiblePort);
            assertTrue(field.isVisible());
            host.send(component.getCustomPorts()[1]);
            assertFalse(field.isEnabled());

            tick(visible, false);
            // Unticking detaches the port, so its index is -1 and a message sent to it no longer
            // reaches the field.
            assertEquals(-1, visiblePort.getIndex());
            assertEquals(-1, component.getDynamicVisiblePortIndex());
            host.send(visiblePort);
            assertTrue(field.isVisible());
            // A port attached later takes the freed index and toggles only what it is for.
            tick(enable, false);
            tick(enable, true);
            // The enable port takes index 2, the index freed by the visible port.
            assertEquals(2, component.getDynamicEnablePortIndex());
            host.send(component.getCustomPorts()[1]);
            // Enabled toggles back to true, and visibility, still true from before, is untouched.
            assertTrue(field.isEnabled());
            assertTrue(field.isVisible());
        } finally {
            window.dispose();
            frame.dispose();
        }
    }

    @Test
    public void atRunTimeTheSettersAttachAndDetachThePortsThemselves() throws Exception {
        DateTextField field = wired();
        component.setRunTime(true);
        // At run time the setter attaches the port by itself; with ports 0 and 1 taken, it gets
        // index 2.
        component.setDynamicEnablePort(true);
        VJPort port = component.getCustomPorts()[1];
        assertEquals(2, port.getIndex());
        assertEquals(2, component.getDynamicEnablePortIndex());
        host.send(port);
        assertFalse(field.isEnabled());
        component.setDynamicEnablePort(false);
        // Turning the port off detaches it and resets both indexes to -1.
        assertEquals(-1, port.getIndex());
        assertEquals(-1, component.getDynamicEnablePortIndex());
    }

    @Test
    public void theComponentInfoDescribesTheComponent() throws Exception {
        VJDateTextFieldVJComponentInfo info = new VJDateTextFieldVJComponentInfo();
        assertSame(VJDateTextField.class, descriptor.getComponentClass());
        assertSame(DateTextField.class, descriptor.getUIClass());
        assertSame(VJDateTextFieldCustomizer.class, descriptor.getCustomizerClass());
        assertEquals("ElroRio", descriptor.getManufacturerName());
        assertEquals("Date Text Field", descriptor.getDisplayName());
        VJPortDescriptor[] ports = info.getVJPortDescriptors();
        assertEquals(2, ports.length);
        assertEquals("Trigger", ports[0].getName());
        assertEquals(VJPortDescriptor.IN_ONLY, ports[0].getDirection());
        assertEquals(VJPortDescriptor.OUT_ONLY, ports[1].getDirection());
        // The small and medium icons are 16 pixels wide and the large one is 32.
        assertEquals(16, new ImageIcon(info.getSmallImage()).getIconWidth());
        assertEquals(16, new ImageIcon(info.getMediumImage()).getIconWidth());
        assertEquals(32, new ImageIcon(info.getLargeImage()).getIconWidth());
        assertEquals(1L, info.getComponentID());
        assertEquals("ElroRio technical support", info.getContactInformation());
        assertNotNull(info.getHelpURL());
        assertEquals("1.0", info.getVersionID());
        for (String file : info.getDeployFilesList()) {
            // Each deploy entry becomes a class name by dropping its last six characters and
            // turning slashes into dots; Class.forName throws if a listed class cannot be loaded.
            Class.forName(file.substring(0, file.length() - 6).replace('/', '.'));
        }
    }
}
