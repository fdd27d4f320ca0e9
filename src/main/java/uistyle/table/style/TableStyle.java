/*
 * Wraps one JTable and its DefaultTableModel with helpers for styling, column layout, arrow-key
 * handling, sorting and reading typed cell values. The constructor stores both references once, so
 * later model swaps on the table go unseen. shortColumn installs a row sorter and then rewrites
 * the model in sorted order. The getters read view cells and turn null or empty values into zero
 * or an empty string.
 */
package uistyle.table.style;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TableStyle {

    /**
     * The cast throws ClassCastException unless the table's model is a DefaultTableModel or a
     * subclass of it.
     */
    public TableStyle(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
    }

    JTable table;
    DefaultTableModel model;
    public static final int CELL_ALIGN_RIGHT = 0;
    public static final int CELL_ALIGN_CENTER = 1;

    /**
     * Align is CELL_ALIGN_RIGHT or CELL_ALIGN_CENTER; any other value installs a default renderer,
     * which still replaces the column's previous one.
     */
    public void cellAlign(int column, int align) {
        DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
        switch (align) {
            case CELL_ALIGN_RIGHT:
                rend.setHorizontalAlignment(SwingConstants.RIGHT);
                break;
            case CELL_ALIGN_CENTER:
                rend.setHorizontalAlignment(SwingConstants.CENTER);
                break;
            default:
                break;
        }
        // Column is a view index into the column model, so after the user reorders columns it may
        // address a different model column.
        table.getColumnModel().getColumn(column).setCellRenderer(rend);
    }

    public void changeHeader() {
        tableHeader();
    }

    public void autoResize() {
        // Sums the preferred widths of all columns and turns auto-resize off when they exceed the
        // screen width less 30 pixels, so columns keep their widths instead of being squeezed.
        // Example: four 500 px columns give 2000, and on a 1920 px screen 2000 > 1890 switches it
        // off; three give 1500 and the mode is left as it was.
        int tableWidth = 0;
        for (int i = 0; i < table.getColumnCount(); i++) {
            tableWidth += table.getColumnModel().getColumn(i).getPreferredWidth();
        }

        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        if ((d.width - 30) < tableWidth) {
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
    }

    public void clearRows() {
        // Drops every row while keeping the columns; ClearRows below does the same.
        model.setRowCount(0);
    }
    
    public void ClearRows(){
        model.setRowCount(0);
    }

    public void setColumnWidth(int col, int width) {
        // Equal min and max widths pin the column, so the user cannot drag it wider or narrower.
        table.getColumnModel().getColumn(col).setWidth(width);
        table.getColumnModel().getColumn(col).setPreferredWidth(width);
        table.getColumnModel().getColumn(col).setMinWidth(width);
        table.getColumnModel().getColumn(col).setMaxWidth(width);
    }

    public void HideColumn(int col) {
        // Zero on all four width bounds hides the column while it stays in the column model, so
        // getValueAt and the typed getters can still read it.
        table.getColumnModel().getColumn(col).setWidth(0);
        table.getColumnModel().getColumn(col).setPreferredWidth(0);
        table.getColumnModel().getColumn(col).setMinWidth(0);
        table.getColumnModel().getColumn(col).setMaxWidth(0);
    }

    public void shortColumn(int col) {

        // Each call installs a new sorter that stays on the table afterwards; SortKey takes a
        // model column index.
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(table.getModel());
        table.setRowSorter(sorter);

        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();

        sortKeys.add(new RowSorter.SortKey(col, SortOrder.ASCENDING));

        sorter.setSortKeys(sortKeys);
        sorter.sort();

        // copy rows in sorted view order, then rewrite the model with them
        List<Object[]> rows = new ArrayList<Object[]>();
        // Takes the rows in the view's sorted order and each cell from its model column, so columns
        // the user dragged keep their data; the loop must finish before the model is cleared.
        for (int i = 0; i < table.getRowCount(); i++) {
            Object[] row = new Object[table.getColumnCount()];
            for (int j = 0; j < table.getColumnCount(); j++) {
                row[j] = model.getValueAt(table.convertRowIndexToModel(i), j);
            }
            rows.add(row);
        }

        // After the model is refilled, the model itself holds the rows in sorted order, so model
        // row indexes used elsewhere follow that order too.
        model.setRowCount(0);

        for (Object[] row : rows) {
            model.addRow(row);
        }
        
    }

    private void tableHeader() {
        JTableHeader header = table.getTableHeader();
        header.setOpaque(false);
        // The empty border adds 15 pixels above and below the header text, making the header
        // taller.
        header.setBorder(BorderFactory.createEmptyBorder(15, 0, 15, 0));
        header.setFont(new Font("Tahoma", Font.PLAIN, 14));
        header.setBackground(Color.lightGray);
        header.setForeground(Color.black);
        table.setSelectionBackground(new Color(0, 102, 102));

    }

    public void registerArrowKey() {

        KeyStroke UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false);
        KeyStroke DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false);
        KeyStroke LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false);
        KeyStroke RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false);
        Action _left_right = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Cell selection is switched on so one cell can be highlighted; the action then
                // keeps the current row selected and sets the selected column one past the current
                // one.
                if (table.getCellSelectionEnabled() == false) {
                    table.setCellSelectionEnabled(true);
                }

                // With no row selected there is no row to keep, so the key does nothing.
                if (table.getSelectedRow() < 0) return;
                table.setRowSelectionInterval(table.getSelectedRow(), table.getSelectedRow());
                table.changeSelection(table.getSelectedRow(), table.getSelectedColumn() + 1, false, false);
            }
        };
        Action _updown = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Up and down only switch the table back to row selection; this action does not
                // change the selected row.
                if (table.getCellSelectionEnabled()) {
                    table.setCellSelectionEnabled(false);
                  
                }
            }
        };

        // The bindings go in the WHEN_FOCUSED input map and replace the table's default arrow key
        // actions.
        table.getInputMap(JComponent.WHEN_FOCUSED).put(DOWN, "DOWN");
        table.getActionMap().put("DOWN", _updown);
        table.getInputMap(JComponent.WHEN_FOCUSED).put(UP, "UP");
        table.getActionMap().put("UP", _updown);
        table.getInputMap(JComponent.WHEN_FOCUSED).put(LEFT, "LEFT");
        table.getActionMap().put("LEFT", _left_right);
        table.getInputMap(JComponent.WHEN_FOCUSED).put(RIGHT, "RIGHT");
        table.getActionMap().put("RIGHT", _left_right);
    }

    public int getInt(int row, int col) {
        // Row and column are view indexes. Null or empty gives 0, otherwise the text is parsed, so
        // "42" gives 42 while "4.2" or "abc" throw NumberFormatException.
        if (table.getValueAt(row, col) == null) {
            return 0;
        }
        if (table.getValueAt(row, col).toString().isEmpty()) {
            return 0;
        }
        return Integer.parseInt(table.getValueAt(row, col).toString());
    }

    public long getLong(int row, int col) {
        // Same null and empty rules as getInt; text beyond the int range such as "3000000000"
        // still parses here.
        if (table.getValueAt(row, col) == null) {
            return 0;
        }
        if (table.getValueAt(row, col).toString().isEmpty()) {
            return 0L;
        }
        return Long.parseLong(table.getValueAt(row, col).toString());
    }

    public double getDouble(int row, int col) {
        if (table.getValueAt(row, col) == null) {
            return 0.0;
        }
        if (table.getValueAt(row, col).toString().isEmpty()) {
            return 0.0;
        }
        return Double.parseDouble(table.getValueAt(row, col).toString());
    }

    public BigDecimal getBigDecimal(int row, int col) {
        // BigDecimal keeps the exact digits of the text, so "0.10" keeps its scale of two.
        if (table.getValueAt(row, col) == null) {
            return BigDecimal.ZERO;
        }
        if (table.getValueAt(row, col).toString().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(table.getValueAt(row, col).toString());
    }

    public String getString(int row, int col) {
        // Null becomes an empty string; any other value is returned through its toString.
        if (table.getValueAt(row, col) == null) {
            return "";
        }
        return table.getValueAt(row, col).toString();

    }

}
