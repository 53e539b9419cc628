package com.daltevan.smartshop.webservices.mpc
