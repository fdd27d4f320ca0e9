package uistyle.tf;

import javax.swing.JTextField;

/**
 * Base text field for DateField and TimeField; they set their own colours as the text changes.
 */
public class StyledField extends JTextField {

    public StyledField() {
        // Behaves as a plain JTextField. The subclasses add the colour changes.
        super();
    }
}
