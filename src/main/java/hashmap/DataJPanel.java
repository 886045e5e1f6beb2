/*
 * Stacks labels vertically in a scrollable inner panel and passes each update to every label in
 * the order they were added.
 */
package hashmap;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

// Holder for DataJLabels

public class DataJPanel extends JPanel {
	
	private JScrollPane jsp;
	private JPanel innerPanel;
	private ArrayList<DataJLabel> labels = new ArrayList<DataJLabel>();
	private int width;
	
	public DataJPanel(int w, int h, String bordername) {
		// The inner width is 20 less than w, and the scroll pane height is 40 less than h.
		width = w - 20;
		innerPanel = new JPanel();
		jsp = new JScrollPane(innerPanel);
		jsp.getVerticalScrollBar().setUnitIncrement(16);
		jsp.setPreferredSize(new Dimension(width, h - 40));
		// With a null layout, each label needs explicit bounds, which addLabel sets.
		innerPanel.setLayout(null);
		setBorder(new TitledBorder(bordername));
		this.add(jsp);
	}
	
	public void addLabel(DataJLabel label) {
		labels.add(label);
		innerPanel.add(label);
		//change size of panel here
		innerPanel.setPreferredSize(new Dimension(width - 20, labels.size()*20));
		label.setBounds(5,(labels.size()-1)*20,width, 15);
	}
	
	public void Update(DataFrame data) {
		for(DataJLabel label : labels) {
			label.Update(data);
		}
	}
}
