# ibeacon layout, read by the stub's LoadLayout.
# type<TAB>name<TAB>event<TAB>parent<TAB>left<TAB>top<TAB>width<TAB>height<TAB>text
# numbers are dip; n% is percent of the parent's width (left, width) or height (top, height)
ImageView	imgbeaconl	imgbeaconl	-	3%	8	20%	64	
ImageView	imgbeaconr	imgbeaconr	-	77%	8	20%	64	
Label	lbdistance	lbdistance	-	3%	80	94%	30	
Label	lbnotification	lbnotification	-	3%	114	94%	72	
EditText	edbeaconname	ednBeaconName	-	3%	194	94%	50	
Button	btsavebeacon	btsavebeacon	-	30%	252	40%	48	Save
