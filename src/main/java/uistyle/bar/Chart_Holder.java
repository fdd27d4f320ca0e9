package uistyle.bar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Lays out a chart: the inner panel fills the holder, and inside it the painted bars sit above
 * the bottom grid of labels.
 */
public class Chart_Holder {
    JPanel holder;
    JPanel inner;
    JPanel painter;
    JPanel bottom;

    public Chart_Holder(JPanel holder, JPanel inner, JPanel painter, JPanel bottom){
        this.holder = holder;
        this.inner = inner;
        this.painter = painter;
        this.bottom = bottom;
    }

    /**
     * The bars take all spare height; the bottom grid keeps its preferred height.
     */
    public void layoutPanels(){
        holder.setLayout(new GridBagLayout());
        inner.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.weightx = 1;
        gbc.weighty = 1;
        holder.add(inner,gbc);

        // The same constraints are reused: cell 0,0 with both weights 1, now in inner's own grid.
        // The layout copies constraints on add, so the changes below don't affect the earlier
        // adds.
        inner.add(painter,gbc);

        gbc.gridy = 1;
        // With weighty 0 the bottom grid keeps its preferred height. weightx stays 1, so it spans
        // the full width.
        gbc.weighty = 0;
        inner.add(bottom,gbc);
    }
}
