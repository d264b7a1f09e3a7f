package tortevan.network;

public class TempHexNetworkModifier {

	//Overwrites the number of rows recorded by a Hex Network.
	
	public static void HexModifier(HexNetwork n, int x)
	{
		n.numRows = x;
	}
	
}
