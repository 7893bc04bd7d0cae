package connect.widgetspro;

import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextComponent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Shows components in a real Frame and drives them as a person or the AWT does.
 */
class Screen {

    /**
     * One Robot, made on the first idle(), serves every test.
     */
    static Robot robot;

    static Frame show(Component c) throws Exception {
        Frame frame = new Frame();
        frame.setLayout(new FlowLayout());
        frame.add(c);
        frame.pack();
        frame.setLocation(100, 100);
        frame.setVisible(true);
        idle();
        // With no window manager, the place set before showing is now and then lost.
        frame.setLocation(100, 100);
        idle();
        return frame;
    }

    static void idle() throws Exception {
        if (robot == null) {
            robot = new Robot();
            // A 40 ms pause after each Robot event gives the AWT time to handle it.
            robot.setAutoDelay(40);
        }
        robot.waitForIdle();
        // The sleep and second wait let events posted while handling the first ones arrive.
        Thread.sleep(100);
        robot.waitForIdle();
    }

    static void click(Component c) throws Exception {
        idle();
        Point p = c.getLocationOnScreen();
        // Coming from outside, so that the component sees the pointer enter.
        robot.mouseMove(p.x - 2, p.y - 2);
        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        idle();
        // Waits up to 2 s (20 × 100 ms) for a text component to take the focus before keys are
        // typed.
        for (int i = 0; i < 20 && c instanceof TextComponent && !c.isFocusOwner(); i++) {
            Thread.sleep(100);
        }
    }

    /** Runs on the event thread, as the AWT runs a component's own reactions. */
    static void edt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
        idle();
    }

    /** Types digits, lower-case letters, '/' and '\n' for Enter with the keyboard. */
    static void type(String keys) throws Exception {
        for (int i = 0; i < keys.length(); i++) {
            char k = keys.charAt(i);
            // Enter has no char code to map from, so it is set apart.
            int code = k == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(k);
            robot.keyPress(code);
            robot.keyRelease(code);
        }
        idle();
    }

    /** Posts an old-style key press, as the AWT does for each key pressed in the field. */
    static void press(Component c, String keys) {
        for (int i = 0; i < keys.length(); i++) {
            // The Event is built as (target, when, id, x, y, key, modifiers) and goes through
            // postEvent, so no keyboard or focus is needed.
            c.postEvent(new Event(c, 0L, Event.KEY_PRESS, 0, 0, keys.charAt(i), 0));
        }
    }

    static void release(Component c, int key) {
        c.postEvent(new Event(c, 0L, Event.KEY_RELEASE, 0, 0, key, 0));
    }
}
