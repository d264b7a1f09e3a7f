/*
 * Saves a network session as two serialized objects, a type string followed by the network itself,
 * and loads such a file back into an existing network. saveSession picks the type string by
 * checking the network's concrete class. loadSession reads the string first under a class filter,
 * then reads the matching network class, relinks its nodes from the saved edges and passes nodes,
 * edges, node functions and targets to the given network's load method. Each call first sets the
 * static fileName and operationType fields. I/O and class-lookup errors are shown in dialogs
 * instead of being thrown.
 */
package tortevan;

import tortevan.network.HexNetwork;
import tortevan.network.LatticeNetwork;
import tortevan.network.Network;
import tortevan.network.RandomNetwork;
import tortevan.network.TempHexNetworkModifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 * This class allows users to save and load network sessions.
 * Errors while saving or loading are reported in an error dialog.
 */
public class FileOperations 
{
	
	/**
	 * These tags are written ahead of each network, and loadSession compares against the same
	 * exact strings, so changing one makes files saved with the old text take the unknown-type
	 * branch and load as null.
	 */
	public static final String RANDOM = "Ad Hoc";
	
	public static final String LATTICE = "Rectangular Lattice";
	
	public static final String HEX = "Hexagonal Lattice";
	
	/**
	 * Accepts classes in the tortevan packages and in java.lang, java.util, java.awt and
	 * java.awt.color; the trailing !* rejects any other class met in the stream.
	 */
	private static final ObjectInputFilter SESSION_FILTER = ObjectInputFilter.Config.createFilter(
			"tortevan.**;java.lang.*;java.util.*;java.awt.*;java.awt.color.*;!*");
	
	static FileOperationsProgressBar bar;
	/**
	 * Set to -5 at the start of a save and -4 at the start of a load; this class only writes it.
	 */
	static int operationType;
	static String fileName;
	
	/**
	 * Save the current network state to file with the given name
	 */
	public static void saveSession(String savename, Network n) 
	{	
		// These static fields are overwritten on every call, so they describe the most recent
		// operation only.
		fileName = savename;
		operationType = -5;
		
		// Make object output stream to write to file w/specified name
		FileOutputStream file = null;
		ObjectOutputStream ostream = null;
		try {
			 file = new FileOutputStream(savename);
			 ostream = new ObjectOutputStream(file);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error Saving File. Error Type: /'" + e.getMessage() + "/'", "Save Error", JOptionPane.ERROR_MESSAGE);
		}
		// If the file or stream could not be opened, the error has already been shown, so return
		// without writing anything.
		if(ostream == null)
		{
			return;
		}
		//write the network type
		if(n instanceof RandomNetwork)
		{
			RandomNetwork randnetwork = (RandomNetwork) n;
			try {
				// The tag has to come first, because loadSession reads it to decide which network
				// class to cast the second object to.
				ostream.writeObject(RANDOM);
				
				//write the adhoc network
				ostream.writeObject( randnetwork );
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error Saving File. Error Type: /'" + e.getMessage() + "/'", "Save Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(n instanceof LatticeNetwork)
		{
			LatticeNetwork latnetwork = (LatticeNetwork) n;
			try {
				ostream.writeObject(LATTICE);
				
				//write the lattice network
				ostream.writeObject( latnetwork );
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error Saving File. Error Type: /'" + e.getMessage() + "/'", "Save Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(n instanceof HexNetwork)
		{
			HexNetwork hexnetwork = (HexNetwork) n;
			try {
				ostream.writeObject(HEX);
				
				//write the hex network
				ostream.writeObject( hexnetwork );
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error Saving File. Error Type: /'" + e.getMessage() + "/'", "Save Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else
		{
			// Another Network subclass gets no tag or body, but the file has already been created
			// and is left holding only the stream header.
			JOptionPane.showMessageDialog(null, "Error Saving File. Error Type: /'instanceof if statements are not working./'", "Save Error", JOptionPane.ERROR_MESSAGE);
		}
		
		
		// Close the file and the stream!
		try {
			file.close();
			ostream.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error Saving File. Error Type: /'" + e.getMessage() + "/'", "Save Error", JOptionPane.ERROR_MESSAGE);
		}
		
		return;
	}

	/**
	 * Load the file and associated node function history
	 */
	public static String loadSession(File loadfile, Network network) 
	{
		fileName = loadfile.getName();
		operationType = -4;

		// Gets the appropriate fileStream for reading from a file
		// Gets the appropriate objectInputStream for reading the Java objects
		ObjectInputStream istream = null;
		String networkType = null;
		
		// The finally block at the end closes the stream on every way out of this method.
		try {
		// If opening the file or reading the tag fails, networkType stays null and the check below
		// returns that null.
		try {
			istream = new ObjectInputStream(new FileInputStream(loadfile));
			// The filter is installed before the first readObject, so the tag string and the
			// network are both checked against it.
			istream.setObjectInputFilter(SESSION_FILTER);
			networkType = (String)istream.readObject();
		}catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
		}catch(ClassNotFoundException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
		}
		
		if(networkType == null)
		{
			return networkType;
		}
		
		if(networkType.equals(RANDOM))
		{
			try {
				
				//read the object
				RandomNetwork random = (RandomNetwork)istream.readObject();
				
				// Rebuild the edges
				NodeList nodelist = random.getNodes();
				
				// Node.neighbors is transient, so deserialized nodes come back unlinked; each node
				// is indexed by its position and every saved edge is joined back in both
				// directions with adjoinNodes. Matching depends on Position's equals and hashCode,
				// and an edge with an end that finds no node is skipped.
				HashMap<Position, Node> positionmap =  new HashMap<Position, Node>();

				for (Node node : nodelist) {
					positionmap.put(node.position, node);
				}
				
				ArrayList<Edge> edges = random.getEdges();
				for(Edge edge : edges)
				{
					Node n = positionmap.get(edge.p1);
					Node n2 = positionmap.get(edge.p2);
					if(n != null && n2 != null) { n.adjoinNodes(n2); }
				}
				
				// The caller's network takes over the nodes, edges, node functions, targets and
				// target count that were read from the file.
				network.load(nodelist, edges, 
						random.getNodeFunctions(), 
						random.getTargets(), 
						random.getTargetCount() 
						);
				return networkType;
								
			}catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
			}catch(ClassNotFoundException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(networkType.equals(LATTICE))
		{
			try {
				
				//read the object
				LatticeNetwork lattice = (LatticeNetwork)istream.readObject();
				
				
				// Rebuild the edges
				NodeList nodelist = lattice.getNodes();
				
				HashMap<Position, Node> positionmap =  new HashMap<Position, Node>();

				for (Node node : nodelist) {
					positionmap.put(node.position, node);
				}
				
				ArrayList<Edge> edges = lattice.getEdges();
				for(Edge edge : edges)
				{
					Node n = positionmap.get(edge.p1);
					Node n2 = positionmap.get(edge.p2);
					if(n != null && n2 != null) { n.adjoinNodes(n2); }
				}
				
				network.load(nodelist, edges, 
						lattice.getNodeFunctions(), 
						lattice.getTargets(), 
						lattice.getTargetCount()
						);
				// The tag is returned only after load succeeds, so a non-null result means the
				// network was filled in.
				return networkType;
			
			}catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
			}catch(ClassNotFoundException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(networkType.equals(HEX))
		{
			try {
				
				HexNetwork hex = (HexNetwork)istream.readObject();
				
				// Rebuild the edges
				NodeList nodelist = hex.getNodes();
				
				HashMap<Position, Node> positionmap =  new HashMap<Position, Node>();

				for (Node node : nodelist) {
					positionmap.put(node.position, node);
				}
				
				ArrayList<Edge> edges = hex.getEdges();
				for(Edge edge : edges)
				{
					Node n = positionmap.get(edge.p1);
					Node n2 = positionmap.get(edge.p2);
					if(n != null && n2 != null) { n.adjoinNodes(n2); }
				}
				
				network.load(nodelist, edges, 
						hex.getNodeFunctions(), 
						hex.getTargets(), 
						hex.getTargetCount()
						);
				
				// The network passed in is cast to HexNetwork here, so a caller loading a
				// hexagonal file must supply one; any other type throws a ClassCastException that
				// these catch blocks do not handle.
				TempHexNetworkModifier.HexModifier((HexNetwork)network, hex.getNumRows() );
				return networkType;
			
			}catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
			}catch(ClassNotFoundException e) {
				JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'" + e.getMessage() + "/'", "Load Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else
		{
			JOptionPane.showMessageDialog(null, "Error Loading File. Error Type: /'Something went wrong with if-else statements and networktype/'", "Load Error", JOptionPane.ERROR_MESSAGE);
		}
		
		// The type string is only returned once the network is loaded; after a failed read the
		// caller gets null.
		return null;
		} finally {
			// istream is still null if the file could not be opened, and an error while closing is
			// ignored because the result has already been decided.
			if(istream != null) {
				try {
					istream.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
