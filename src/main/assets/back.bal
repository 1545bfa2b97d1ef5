# back layout, read by the stub's LoadLayout.
# type<TAB>name<TAB>event<TAB>parent<TAB>left<TAB>top<TAB>width<TAB>height<TAB>text
# numbers are dip; n% is percent of the parent's width (left, width) or height (top, height)
# no views
