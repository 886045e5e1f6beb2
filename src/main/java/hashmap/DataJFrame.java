package hashmap;

import java.awt.Component;

import javax.swing.JFrame;

// Abstracted JFrame designed for interface with DataJPanel

public class DataJFrame extends JFrame {
	
	public void Update(DataFrame data) {
		
		//get contentpane, iterate through contents, if its a DataJPanel update the panel
		for(Component comp : this.getContentPane().getComponents()) {
			// This is an exact class match, so subclasses of DataJPanel are skipped.
			if(comp.getClass() == DataJPanel.class) {
				((DataJPanel) comp).Update(data);
			}
		}
		
	}

}
