package COM.elrorio.util.customizer;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Panel with a row of tab headers, one for each added panel. Only the selected tab's panel is
 * shown, below the row. The parts are placed by doLayout, so any layout set on this panel is
 * ignored.
 */
public class CustomizerTabbedPanel extends Panel implements ActionListener {

    private static final int TAB_HEIGHT = 25;

    /**
     * tabs and panels run in parallel, so the same index names a header and its panel.
     */
    private Vector tabs = new Vector();
    private Vector panels = new Vector();
    private int selectedTab = 0;


    public void addTabPanel(String title, boolean enabled, Panel panel) {
        Button tab = new Button(title);
        tab.setEnabled(enabled);
        tab.addActionListener(this);
        tabs.addElement(tab);
        panels.addElement(panel);
        add(tab);
        add(panel);
    }

    /**
     * Replaces the title, the enabled state and the panel of the tab at index.
     */
    public void setTabPanel(String title, boolean enabled, Panel panel, int index) {
        Button tab = (Button) tabs.elementAt(index);
        tab.setLabel(title);
        tab.setEnabled(enabled);
        // The new panel goes last in the component list, after the headers that come later. Its
        // index in tabs stays the same.
        remove((Panel) panels.elementAt(index));
        panels.setElementAt(panel, index);
        add(panel);
    }

    public Panel getTabPanel(int index) {
        return (Panel) panels.elementAt(index);
    }

    public int getTabCount() {
        return panels.size();
    }

    /**
     * Selects the tab whose header was pressed, unless it is disabled.
     */
    public void actionPerformed(ActionEvent e) {
        // Only headers are heard, so any other source gives -1 and is ignored.
        int index = tabs.indexOf(e.getSource());
        if (index >= 0 && ((Button) tabs.elementAt(index)).isEnabled()) {
            selectedTab = index;
            // Both calls are needed to make doLayout run again and change which panel shows.
            invalidate();
            validate();
        }
    }

    /**
     * The headers share the width equally; every panel gets the area below them, and only the
     * selected one is visible.
     */
    public void doLayout() {
        Dimension d = getSize();
        // With no tabs the loop never runs, so the division by n is never reached.
        int n = tabs.size();
        for (int i = 0; i < n; i++) {
            ((Button) tabs.elementAt(i)).setBounds(i * d.width / n, 0,
                (i + 1) * d.width / n - i * d.width / n, TAB_HEIGHT);
            Panel panel = (Panel) panels.elementAt(i);
            panel.setBounds(0, TAB_HEIGHT, d.width, d.height - TAB_HEIGHT);
            panel.setVisible(i == selectedTab);
        }
    }
}
