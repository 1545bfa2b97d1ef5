# automate layout, read by the stub's LoadLayout.
# type<TAB>name<TAB>event<TAB>parent<TAB>left<TAB>top<TAB>width<TAB>height<TAB>text
# numbers are dip; n% is percent of the parent's width (left, width) or height (top, height)
ImageView	imgautomate	imgautomate	-	3%	2	40	40	
Label	lb1a	lb1a	-	18%	2	79%	20	Launch Automate
Label	lb2a	lb2a	-	18%	22	79%	36	Create a flow
ImageView	imgautomateflow	imgautomateflow	-	3%	60	40	40	
ImageView	imgautomateflow2	imgautomateflow2	-	3%	102	40	40	
Label	lb3a	lb3a	-	18%	60	79%	22	Argument ACTION
Label	lb4a	lb4a	-	18%	82	79%	22	Extras
Label	lb5a	lb5a	-	18%	104	79%	22	Variable
Label	lb6a	lb6a	-	18%	126	79%	22	Values
Label	lb7a	lb7a	-	18%	148	79%	22	Access
FloatLabeledEditText	fedval1a	fedval1a	-	3%	174	94%	48	
FloatLabeledEditText	fedval2a	fedval2a	-	3%	224	94%	48	
FloatLabeledEditText	fedval3a	fedval3a	-	3%	274	94%	48	
