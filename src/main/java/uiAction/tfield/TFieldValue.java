/*
 * Reads a text field as a number, giving zero or a default when the text is empty; any other
 * non-numeric text, even spaces alone, throws NumberFormatException.
 */
package uiAction.tfield;

import java.math.BigDecimal;

import javax.swing.JTextField;

public class TFieldValue {

    public static double getDouble(JTextField tf){
        return tf.getText().isEmpty()?0.00d:Double.parseDouble(tf.getText());
    }
    public static int getInt(JTextField tf){
        return tf.getText().isEmpty()?0:Integer.parseInt(tf.getText());
    }
    public static BigDecimal getBigDecimal(JTextField tf){
        return tf.getText().isEmpty()? BigDecimal.ZERO :new BigDecimal(tf.getText());
    }
    public static BigDecimal getBigDecimal(JTextField tf,BigDecimal defaultVal){
        return tf.getText().isEmpty()? defaultVal : new BigDecimal(tf.getText());
    }


}
