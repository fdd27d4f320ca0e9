/*
 * Appends a totals row to a table backed by a DefaultTableModel. For each column given to
 * setColumns, which must be called first, every row's cell text is parsed as a BigDecimal and
 * added up. A blank row is then added and the sums are written into it.
 */
package uiAction.table;

import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class TableSum {

    int[] cols;
    BigDecimal[] total;
    JTable table;
    DefaultTableModel model;

    public TableSum(JTable table){
        this.table = table;
        model = (DefaultTableModel) table.getModel();
    }
    public TableSum setColumns(int[] cols){
        this.cols = cols;
        return this;
    }

    public void setSum(){
        total = new BigDecimal[cols.length];
        int totalRows = table.getRowCount();

        for(int col=0; col<cols.length; col++){
            total[col] = BigDecimal.ZERO;
            for(int row =0; row<totalRows; row++){
                // Cells are read in view order; the total row is written at its own view index.
                String str = table.getValueAt(row,cols[col]).toString();
                total[col] = total[col].add(new BigDecimal(str));
            }
        }
        Object[] obj = new Object[table.getColumnCount()];
        model.addRow(obj);
        // The new row is last in the model but can sit elsewhere in a sorted view; for example,
        // model row 5 may show at view row 0.
        int lastRow = table.convertRowIndexToView(model.getRowCount()-1);
        for(int col=0; col<cols.length; col++){
            table.setValueAt(total[col],lastRow,cols[col]);
        }
    }





}
