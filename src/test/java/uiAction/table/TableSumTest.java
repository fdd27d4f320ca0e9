package uiAction.table;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

/** U3: the totals row adds up the chosen columns and leaves the others empty. */
class TableSumTest {

    @Test
    void totalsRowSumsChosenColumns() throws Exception {
        DefaultTableModel m = new DefaultTableModel(new Object[][] {
            {"Cash", "10.50", 2}, {"Bank", "0.25", 3}}, new Object[] {"Name", "Dr", "Qty"});
        JTable t = get(() -> new JTable(m));
        edt(() -> new TableSum(t).setColumns(new int[] {1, 2}).setSum());
        assertEquals(3, m.getRowCount());
        assertEquals(new BigDecimal("10.75"), m.getValueAt(2, 1));
        assertEquals(new BigDecimal("5"), m.getValueAt(2, 2));
        assertNull(m.getValueAt(2, 0));
    }
}
