# web layout, read by the stub's LoadLayout.
# type<TAB>name<TAB>event<TAB>parent<TAB>left<TAB>top<TAB>width<TAB>height<TAB>text
# numbers are dip; n% is percent of the parent's width (left, width) or height (top, height)
ImageView	imgudp	imgudp	-	3%	2	28	28	
Label	lbudp	lbudp	-	15%	2	82%	28	Broadcast UDP
FloatLabeledEditText	fedudpmess	fedudpmess	-	3%	30	94%	46	
ImageView	imghttp	imghttp	-	3%	78	28	28	
Label	lbhttp	lbhttp	-	15%	78	82%	28	Launch URL
FloatLabeledEditText	fedhttpmess	fedhttpmess	-	3%	106	94%	46	
ImageView	imgmqtt	imgmqtt	-	3%	154	28	28	
Label	lbmqtt	lbmqtt	-	15%	154	82%	28	Send to MQTT topic
FloatLabeledEditText	fedmqttserver	fedmqttserver	-	3%	182	94%	46	
FloatLabeledEditText	fedmqttlogin	fedmqttlogin	-	3%	230	46%	46	
FloatLabeledEditText	fedmqttpassword	fedmqttpassword	-	51%	230	46%	46	
FloatLabeledEditText	fedmqtttopic	fedmqtttopic	-	3%	278	46%	46	
FloatLabeledEditText	fedmqttmess	fedmqttmess	-	51%	278	46%	46	
