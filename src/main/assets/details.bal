# details layout, read by the stub's LoadLayout.
# type<TAB>name<TAB>event<TAB>parent<TAB>left<TAB>top<TAB>width<TAB>height<TAB>text
# numbers are dip; n% is percent of the parent's width (left, width) or height (top, height)
CheckBox	cbnotifyfound	cbnotifyfound	-	3%	4	94%	38	Notify
CheckBox	cbpicturefound	cbpicturefound	-	3%	44	94%	38	Picture
CheckBox	cbsmsfound	cbsmsfound	-	3%	84	94%	38	SMS
CheckBox	cbsmssent	cbsmssent	-	3%	124	94%	38	Beep
CheckBox	cbif	cbif	-	3%	164	60%	38	IFTTT
Button	btif	btif	-	65%	164	32%	38	IFTTT
CheckBox	cbautomate	cbautomate	-	3%	204	60%	38	Automate
Button	btautomate	btautomate	-	65%	204	32%	38	Automate
CheckBox	cbweb	cbweb	-	3%	244	60%	38	Web
Button	btweb	btweb	-	65%	244	32%	38	Web
EditText	edtsms	edtsms	-	3%	284	60%	44	
Button	btaddtel	btaddtel	-	65%	284	32%	44	Add tel
