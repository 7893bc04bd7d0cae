package COM.elrorio.util.customizer;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * The customizers' last tab: a text at the top and a text at the bottom.
 */
public class ElroRioCustomizerPanel extends Panel {

    private Label topLabel = new Label("", Label.CENTER);
    private Label bottomLabel = new Label("", Label.CENTER);


    /**
     * The two rows of the grid split the height equally. Both texts are empty until set.
     */
    public ElroRioCustomizerPanel() {
        setLayout(new GridLayout(2, 1));
        add(topLabel);
        add(bottomLabel);
    }

    public void setTopLabel(String text) {
        topLabel.setText(text);
    }

    public void setBottomLabel(String text) {
        bottomLabel.setText(text);
    }
}
