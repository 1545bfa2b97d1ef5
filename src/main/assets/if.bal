# if layout, read by the stub's LoadLayout.
# type<TAB>name<TAB>event<TAB>parent<TAB>left<TAB>top<TAB>width<TAB>height<TAB>text
# numbers are dip; n% is percent of the parent's width (left, width) or height (top, height)
ImageView	imgifttt	imgifttt	-	3%	4	48	48	
Label	lb1	lb1	-	20%	4	77%	24	Launch IFTTT
Label	lb2	lb2	-	20%	28	77%	24	Select Maker channel
ImageView	imgif	imgif	-	3%	56	48	48	
Label	lb3	lb3	-	20%	56	77%	48	Create an event
FloatLabeledEditText	fedkey	fedkey	-	3%	108	94%	54	
FloatLabeledEditText	fedval1	fedval1	-	3%	164	94%	54	
FloatLabeledEditText	fedval2	fedval2	-	3%	220	94%	54	
FloatLabeledEditText	fedval3	fedval3	-	3%	276	94%	54	
