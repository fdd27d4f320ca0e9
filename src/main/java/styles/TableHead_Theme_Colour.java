/*
 * Styles a table's header with an etched border, plain 12-point Tahoma, the theme background and
 * white text, and sets a dark teal row-selection colour.
 */
package styles;

import conf.Application;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class TableHead_Theme_Colour implements Runnable {
    JTable table;
    public TableHead_Theme_Colour(JTable table){ this.table = table;}

    /**
     * Styles the table given to the constructor; header can also be called directly for any other
     * table.
     */
    public void run() { header(table); }

    public void header(JTable table) {
        JTableHeader header = table.getTableHeader();
        header.setOpaque(false);
        header.setBorder(BorderFactory.createEtchedBorder());
        header.setFont(new Font("Tahoma", Font.PLAIN, 12));
        header.setBackground(Application.THEME_BACK_COLOR);
        header.setForeground(Color.white);
        table.setSelectionBackground(new Color(0, 102, 102));
    }

}
