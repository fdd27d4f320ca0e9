/*
 * A centred 12-pt Tahoma label whose text comes from a given string or from one position of a
 * list.
 */
package uistyle.bar;

import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class BarValues extends JLabel{
    String str = "CATEGORY";
    
    public BarValues(String str){
        this.str = str;
        init();
    }
    
    public BarValues(List<String> list, int Position){
        // Position must be a valid index; the field default "CATEGORY" is always replaced before
        // init runs.
        str = list.get(Position);
        init();
    }
    
    private void init(){
        setText(str);
        setFont(new Font("Tahoma",Font.PLAIN,12));
        setVerticalAlignment(SwingConstants.CENTER);
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
