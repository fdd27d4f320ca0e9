/*
 * Sorts a two-column model through TableStyle.shortColumn and reads the DefaultTableModel
 * directly, so the model rows must be reordered and not just the view. Long reads through getLong
 * follow the new row order. A column moved in the view must still keep its values with their
 * names.
 */
package uistyle.table.style;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

/** Sorting a column rewrites the model itself, and typed reads follow the new order. */
class TableStyleTest {

    @Test
    void shortColumnSortsTheModel() throws Exception {
        DefaultTableModel m = new DefaultTableModel(new Object[][] {
            {"Cash", 30L}, {"Bank", null}, {"Assets", 10L}}, new Object[] {"Name", "Amount"});
        JTable t = get(() -> new JTable(m));
        TableStyle s = new TableStyle(t);
        edt(() -> s.shortColumn(0));
        assertEquals("Assets", m.getValueAt(0, 0));
        assertEquals("Bank", m.getValueAt(1, 0));
        assertEquals("Cash", m.getValueAt(2, 0));
        assertEquals(10L, (long) get(() -> s.getLong(0, 1)));
        // The null amount is read back as 0.
        assertEquals(0L, (long) get(() -> s.getLong(1, 1)));

        // After the move, view index 0 holds the Amount column, and sorting it must still keep
        // every name paired with its amount.
        edt(() -> { t.moveColumn(0, 1); s.shortColumn(0); });
        // a dragged column keeps its data
        assertEquals("[[Assets, 10], [Bank, null], [Cash, 30]]", m.getDataVector().toString());
    }
}
