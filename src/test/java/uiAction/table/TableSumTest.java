/*
 * Builds small models, adds a totals row with TableSum over chosen column indexes, and reads the
 * model directly. The second test sorts with TableStyle first, to check that the totals are added
 * after the sorted rows.
 */
package uiAction.table;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import uistyle.table.style.TableStyle;

/** The totals row adds up the chosen columns and leaves the others empty. */
class TableSumTest {

    @Test
    void totalsRowSumsChosenColumns() throws Exception {
        // Amounts are strings and quantities are Integers; the totals are expected back as
        // BigDecimal in both cases.
        DefaultTableModel m = new DefaultTableModel(new Object[][] {
            {"Cash", "10.50", 2}, {"Bank", "0.25", 3}}, new Object[] {"Name", "Dr", "Qty"});
        JTable t = get(() -> new JTable(m));
        edt(() -> new TableSum(t).setColumns(new int[] {1, 2}).setSum());
        assertEquals(3, m.getRowCount());
        // 10.50 + 0.25 = 10.75, with the two-place scale kept in the equals comparison.
        assertEquals(new BigDecimal("10.75"), m.getValueAt(2, 1));
        assertEquals(new BigDecimal("5"), m.getValueAt(2, 2));
        // Column 0 was not chosen, so its cell in the new row stays null.
        assertNull(m.getValueAt(2, 0));
    }

    @Test
    void totalsOfASortedTableLandInTheirOwnRow() throws Exception {
        DefaultTableModel m = new DefaultTableModel(new Object[][] {
            {"Pens", 10, "120.50"}, {"Ink", 3, "79.25"}, {"Paper", 2, "300.00"}},
            new Object[] {"Item", "Qty", "Amount"});
        JTable t = get(() -> new JTable(m));
        // Sorting by Item rewrites the model as Ink, Paper, Pens, so Pens ends up at row 2.
        edt(() -> new TableStyle(t).shortColumn(0));
        edt(() -> new TableSum(t).setColumns(new int[] {1, 2}).setSum());
        assertEquals("Pens", m.getValueAt(2, 0));
        assertEquals(10, m.getValueAt(2, 1));
        // The totals go into row 3, after the three sorted rows: 10 + 3 + 2 = 15 and 120.50 +
        // 79.25 + 300.00 = 499.75.
        assertEquals(new BigDecimal("15"), m.getValueAt(3, 1));
        assertEquals(new BigDecimal("499.75"), m.getValueAt(3, 2));
    }
}
