# 1 layout, read by the stub's LoadLayout.
# type<TAB>name<TAB>event<TAB>parent<TAB>left<TAB>top<TAB>width<TAB>height<TAB>text
# numbers are dip; n% is percent of the parent's width (left, width) or height (top, height)
Panel	panel1	panel1	-	0	0	100%	15%	
ImageView	img1	img1	panel1	5%	10%	90%	80%	
customlistview	clv	clv	-	0	15%	100%	85%	
FloatingActionButton	fab1	fab1	-	80%	82%	56	56	+
