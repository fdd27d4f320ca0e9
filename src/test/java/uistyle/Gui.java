/*
 * Helpers shared by the UI tests. get and edt run code on the event thread with invokeAndWait and
 * rethrow its exception on the test thread. show puts components in a new packed frame, focus
 * retries until the component owns focus, and type and key post key events to the current focus
 * owner. idle drains the event queue, waitFor polls a condition with a time limit, and click moves
 * a Robot pointer onto a component and presses the first button.
 */
package uistyle;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.*;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** UI tests: event-thread work, a real frame, and keys and clicks sent as a user's would be. */
public final class Gui {

    /**
     * Like Runnable, but the body may throw checked exceptions, which get passes back to the
     * caller.
     */
    public interface Work { void run() throws Exception; }

    /**
     * Runs the work through get, returning null, so exceptions are rethrown the same way.
     */
    public static void edt(Work w) throws Exception { get(() -> { w.run(); return null; }); }

    @SuppressWarnings("unchecked")
    public static <T> T get(Callable<T> c) throws Exception {
        // Slot 0 carries the result and slot 1 a thrown exception from the event thread back to
        // the caller.
        Object[] out = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try { out[0] = c.call(); } catch (Exception e) { out[1] = e; }
        });
        // Rethrowing here makes a failure inside the event-thread code fail the test instead of
        // being lost in the event queue.
        if (out[1] != null) throw (Exception) out[1];
        return (T) out[0];
    }

    /** Shows the components in a frame, closing the windows of earlier tests first. */
    public static void show(Component... comps) throws Exception {
        // Old frames are disposed so that focus and key events cannot land on components from an
        // earlier test.
        closeAll();
        edt(() -> {
            JFrame f = new JFrame();
            f.setLayout(new FlowLayout());
            for (Component c : comps) f.add(c);
            f.pack();
            f.setVisible(true);
        });
    }

    public static void waitFor(BooleanSupplier cond, String what) throws Exception {
        for (int i = 0; !get(cond::getAsBoolean); i++) {
            // The assertion fails once i reaches 250; at 20 ms a try that is about five seconds of
            // polling.
            assertTrue(i < 250, "timed out: " + what);
            Thread.sleep(20);
        }
    }

    public static void focus(Component c) throws Exception {
        waitFor(c::isShowing, "shown");
        // Up to 100 tries 50 ms apart; each try brings the window to the front and asks again,
        // since a single request can be ignored while the window is not active.
        for (int i = 0; i < 100 && !get(c::isFocusOwner); i++) {
            edt(() -> { SwingUtilities.getWindowAncestor(c).toFront(); c.requestFocus(); });
            Thread.sleep(50);
        }
        assertTrue(get(c::isFocusOwner), "focus");
    }

    /** Pressed, typed and released events for each character, posted to the focus owner. */
    public static void type(String s) throws Exception {
        for (char ch : s.toCharArray()) {
            // The pressed and released events carry the key code matching the character, as a real
            // keyboard would send.
            int code = KeyEvent.getExtendedKeyCodeForChar(ch);
            post(KeyEvent.KEY_PRESSED, 0, code, ch);
            // KEY_TYPED events must carry VK_UNDEFINED as their key code, with the character in
            // keyChar.
            post(KeyEvent.KEY_TYPED, 0, KeyEvent.VK_UNDEFINED, ch);
            post(KeyEvent.KEY_RELEASED, 0, code, ch);
        }
        idle();
    }

    /** A key that types nothing, with modifiers such as CTRL_DOWN_MASK. */
    public static void key(int code, int mods) throws Exception {
        post(KeyEvent.KEY_PRESSED, mods, code, KeyEvent.CHAR_UNDEFINED);
        post(KeyEvent.KEY_RELEASED, mods, code, KeyEvent.CHAR_UNDEFINED);
        idle();
    }

    /**
     * Draining the queue first lets focus changes from earlier events finish, so the target read
     * next is the current focus owner.
     */
    static void post(int id, int mods, int code, char ch) throws Exception {
        idle();
        Component to = get(KeyboardFocusManager.getCurrentKeyboardFocusManager()::getFocusOwner);
        assertNotNull(to, "focus owner");
        // Events are posted to the system queue rather than dispatched directly, so they pass
        // through the focus manager and key bindings as real input does.
        Toolkit.getDefaultToolkit().getSystemEventQueue()
                .postEvent(new KeyEvent(to, id, System.currentTimeMillis(), mods, code, ch));
    }

    /**
     * The first wait runs every event already queued; the second also runs events those handlers
     * posted in turn.
     */
    public static void idle() throws Exception {
        EventQueue.invokeAndWait(() -> { });
        EventQueue.invokeAndWait(() -> { });
    }

    /** Clicks the middle of c once its place on screen has settled under the pointer. */
    public static void click(Component c) throws Exception {
        waitFor(c::isShowing, "shown");
        Robot r = new Robot();
        Point p = null;
        for (int i = 0; i < 100; i++) {
            Point q = get(c::getLocationOnScreen);
            // The loop stops once the location is the same on two reads and the pointer reports
            // being over the component, so a window still moving is not clicked off target.
            if (q.equals(p) && get(c::getMousePosition) != null) break;
            // The pointer is aimed at the centre of the component, using the location just read.
            r.mouseMove((p = q).x + c.getWidth() / 2, p.y + c.getHeight() / 2);
            r.delay(50);
        }
        r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        r.delay(50);
        r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // waitForIdle flushes the Robot's native events, and idle then runs the handlers they
        // queued.
        r.waitForIdle();
        idle();
    }

    public static void closeAll() throws Exception {
        edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }
}
