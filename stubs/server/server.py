#!/usr/bin/env python3
"""Stands in for the app's HTTP backends in the TEST environment (match, competition, standings,
stats, editorial, live blog, relevancy feed, app settings, media access, broadcaster, country, sponsors,
player status, player ranking, data cards, draws, tickets, gaming hub, bracket (its share picture one colour: no
renderer), predictor, polls,
more-or-less, hospitality predictor, map city, places, search, routes and footprints, hybrid-language texts; the fantasy
game's in fantasy.py).

usage: server.py [--trust-dir DIR] [--timeout SECONDS] [--ports P,P,...] [--data DIR]

Serves HTTPS on 127.0.0.1 on every port of Base.port(TEST) and on 443 (the bases with an empty
port and the module hosts, reached by name through DIR/hosts). At start it makes a self-signed
certificate and writes into DIR: cert.pem, truststore.p12 (password "changeit"), hosts (for
-Djdk.net.hosts.file) and, once every port listens, ready. Answers are computed from data/*.json
and the request; votes, predictions and registrations are kept in memory. Unknown ids and paths
get 404 with {"error": {"type": "NotFoundException", "message": ...}}. It stops when its parent
process ends or after --timeout seconds.
"""
import argparse
import datetime as dt
import hashlib
import http.server
import json
import os
import re
import ssl
import struct
import subprocess
import sys
import threading
import time
import urllib.parse
import uuid
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
BASE_PORTS = [2010, 2020, 2040, 2050, 2060, 2070, 2080, 2140, 2150, 2160, 2170, 2180, 2190, 2200, 2210, 2220, 2230, 443]
# Names the app calls outside Base.host(TEST): module hosts ({env} = "-int") and the bases that
# Api never adjusts (they always use their PROD host).
HOST_NAMES = ["localhost", "gaming-int.bradara.com", "moreorless-int.bradara.com", "gaming-int.hub.example", "service-int.example", "fsp-sponsor-service.int.example",
              "appsettings.bradara.com", "broadcaster.bradara.com", "en.bradara.com", "location.bradara.com"]
NOW = dt.datetime.now(dt.timezone.utc).replace(microsecond=0)
LANGS = ("EN", "DE", "FR")


class NotFound(Exception):
    pass


class BadRequest(Exception):
    pass


# ---------------------------------------------------------------- data
def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


DATA_DIR = os.path.join(HERE, "data")
DB = {}
STATE = {"eidosVotes": {}, "liveblogReactions": {}, "pollVotes": {}, "bracket": {}, "bracketSaved": {}, "users": {}, "tokens": {}, "devices": [],
         "morl": {}, "fanpass": {}, "channels": {}, "hspPredictions": {},
         "predictor": {"predictions": {}, "leagues": {}}}
LOCK = threading.Lock()


def init_data():
    comp = load("competitions.json")
    DB.update(comp)
    DB["teams"] = {t["id"]: t for t in load("teams.json")}
    DB["players"] = {p["id"]: p for p in load("players.json")}
    DB["matches"] = load("matches.json")
    DB["editorial"] = load("editorial.json")
    DB["settings"] = load("settings.json")
    DB["gaming"] = load("gaming.json")
    DB["sponsors"] = load("sponsors.json")["sponsors"]
    DB["stadiums"] = {s["id"]: s for s in comp["stadiums"]}
    DB["hls"] = load("hybrid-language.json")


def day_time(day, hhmm="12:00"):
    h, m = (int(x) for x in hhmm.split(":"))
    return (NOW + dt.timedelta(days=day)).replace(hour=h, minute=m, second=0)


def kickoff(m):
    if m["status"] == "LIVE":
        return (NOW - dt.timedelta(minutes=m.get("minute", 0) + 15)).replace(second=0)
    return day_time(m["day"], m["time"])


def iso(d):
    return d.strftime("%Y-%m-%dT%H:%M:%SZ")


def gson_date(d):
    return d.strftime("%Y-%m-%dT%H:%M:%S+0000")


def tr(text):
    return {lang: text for lang in LANGS}


def page(items, q, offset_key="offset", limit_key="limit", default_limit=50):
    off = int(q1(q, offset_key) or 0)
    lim = int(q1(q, limit_key) or default_limit)
    return items[off:off + lim]


def q1(q, key, default=None):
    v = q.get(key)
    return v[-1] if v else default


def qlist(q, *keys):
    out = []
    for key in keys:
        for v in q.get(key, []):
            out += [x for x in v.split(",") if x]
    return out


def competition(cid=None, code=None):
    for c in DB["competitions"]:
        if c["id"] == cid or (code and c["code"].lower() == code.lower()):
            return c
    raise NotFound("competition %s" % (cid or code))


def team(tid):
    if tid not in DB["teams"]:
        raise NotFound("team %s" % tid)
    return DB["teams"][tid]


def match(mid):
    for m in DB["matches"] + DB["historicalFinals"]:
        if m["id"] == mid:
            return m
    raise NotFound("match %s" % mid)


def rnd(rid):
    for r in DB["rounds"] + DB["historicalRounds"]:
        if r["id"] == rid:
            return r
    raise NotFound("round %s" % rid)


def logo(tid, size):
    return "https://img.invalid/teams/%s/%s.png" % (tid, size)


# ---------------------------------------------------------------- JSON builders (app models)
def team_json(tid, cid=None):
    t = team(tid)
    return {"id": t["id"], "internationalName": t["name"], "countryCode": t["countryCode"],
            "translations": {"displayName": tr(t["name"]), "countryName": tr(t["countryCode"])},
            "bigLogoUrl": logo(tid, "big"), "mediumLogoUrl": logo(tid, "medium"), "logoUrl": logo(tid, "small"),
            "isPlaceHolder": False, "isPlaceholder": False, "typeIsNational": False, "typeTeam": "CLUB",
            "teamTypeDetail": "MEN_TEAM_A", "confederation": t["confederation"], "confederationType": t["confederation"], "competitionId": cid or t["competitionIds"][0]}


def player_json(pid):
    p = DB["players"].get(pid)
    if p is None:
        raise NotFound("player %s" % pid)
    full = p["firstName"] + " " + p["lastName"]
    age = NOW.year - int(p["birthDate"][:4])
    return {"id": p["id"], "imageUrl": "https://img.invalid/players/%s.png" % pid, "fieldPosition": p["position"],
            "internationalName": full,
            "translations": {"shortName": tr(p["firstName"][0] + ". " + p["lastName"]), "name": tr(full),
                             "firstName": tr(p["firstName"]), "lastName": tr(p["lastName"]),
                             "fieldPosition": tr(p["position"].title()), "countryName": tr(p["countryCode"])},
            "countryCode": p["countryCode"], "age": age, "birthDate": p["birthDate"] + "T00:00:00Z",
            "height": p["height"], "weight": p["weight"], "clubId": p["teamId"]}


def matchday_json(md, r):
    return {"id": md["id"], "dateFrom": iso(day_time(md["day"], "00:00")), "dateTo": iso(day_time(md["day"] + 1, "23:59")),
            "roundId": r["id"], "sequenceNumber": md["id"].lstrip("CMDKO-") or "1",
            "status": "ACTIVE" if -3 <= md["day"] <= 3 else "INACTIVE", "type": md["type"],
            "translations": {"longName": tr("%s %s" % (r["name"], md["id"])), "name": tr(md["id"])}}


def round_json(r):
    days = [md["day"] for md in r["matchdays"]] or [0]
    status = "CURRENT" if r["status"] == "CURRENT" else r["status"]
    return {"id": r["id"], "active": status == "CURRENT", "mode": r["mode"],
            "modeDetail": "GROUP" if r["mode"] == "GROUP" else "KNOCK_OUT_TWO_LEGS",
            "orderInCompetition": r["order"], "phase": "TOURNAMENT",
            "translations": {"name": tr(r["name"]), "shortName": tr(r["shortName"])}, "status": status,
            "fromDate": iso(day_time(min(days), "00:00")), "toDate": iso(day_time(max(days) + 1, "23:59")),
            "metaData": {"name": r["name"], "type": r["mode"]}, "competitionId": r["competitionId"],
            "teamCount": len(round_teams(r))}


def live_minute(m):
    """A live match's clock runs on from the server's start, a minute a minute, from the data's minute."""
    return m["minute"] + int((dt.datetime.now(dt.timezone.utc) - NOW).total_seconds() // 60)


def goals_of(m):
    # A live match has the goals up to its clock's minute: a later one is still to be scored.
    return [g for g in m.get("goals", []) if m["status"] != "LIVE" or g["minute"] <= live_minute(m)]


def score_of(m):
    h = sum(1 for g in goals_of(m) if g["teamId"] == m["homeTeamId"])
    a = sum(1 for g in goals_of(m) if g["teamId"] == m["awayTeamId"])
    return h, a


def player_events(m):
    def ev(g, extra):
        d = {"player": player_json(g["playerId"]), "teamId": g["teamId"],
             "time": {"minute": g["minute"], "second": 0, "injuryMinute": None}}
        d.update(extra)
        return d
    return {"scorers": [ev(g, {"goalType": "GOAL"}) for g in goals_of(m)],
            "redCards": [ev(r, {}) for r in m.get("redCards", [])], "penaltyScorers": []}


def match_json(m, full=True):
    r = rnd(m["roundId"])
    md = next(x for x in r["matchdays"] if x["id"] == m["matchdayId"])
    ko = kickoff(m)
    c = competition(m["competitionId"])
    out = {"id": m["id"], "seasonYear": m["seasonYear"], "homeTeam": team_json(m["homeTeamId"], c["id"]),
           "awayTeam": team_json(m["awayTeamId"], c["id"]),
           "competition": {"id": c["id"], "translations": {"name": c["name"]}, "region": c["region"]},
           "kickOffTime": {"date": ko.strftime("%Y-%m-%d"), "dateTime": iso(ko)}, "status": m["status"],
           "lineupStatus": "AVAILABLE" if m["status"] != "UPCOMING" else "NOT_AVAILABLE",
           "matchday": matchday_json(md, r), "round": round_json(r), "type": "GROUP_STAGE" if r["mode"] == "GROUP" else (
               "FIRST_LEG" if m.get("leg") == 1 else "SECOND_LEG")}
    if m["status"] != "UPCOMING":
        h, a = score_of(m)
        out["score"] = {"regular": {"home": h, "away": a}, "total": {"home": h, "away": a}}
        out["playerEvents"] = player_events(m)
        out["phase"] = m.get("phase", "FULL_TIME")
        out["matchAttendance"] = 30000 + int(m["id"][-3:]) * 97
    else:
        out["phase"] = "PRE_MATCH"
    if m["status"] == "LIVE":
        out["minute"] = {"normal": live_minute(m), "injury": None}
    if m["status"] == "FINISHED":
        out["fullTimeAt"] = iso(ko + dt.timedelta(minutes=110))
        goals = goals_of(m)
        if goals:
            # The player of the match: the first goal's scorer.
            out["playerOfTheMatch"] = {"player": player_json(goals[0]["playerId"]), "teamId": goals[0]["teamId"]}
        h, a = score_of(m)
        if h != a:
            w = m["homeTeamId"] if h > a else m["awayTeamId"]
            out["winner"] = {"match": {"reason": "WIN_REGULAR", "team": team_json(w, c["id"]),
                                       "translations": {"reasonText": tr("Win"), "reasonTextAbbr": tr("W")}}}
    s = DB["stadiums"][m["stadiumId"]]
    out["stadium"] = {"id": s["id"], "translations": {"name": tr(s["name"]), "officialName": tr(s["name"])},
                      "geolocation": {"latitude": s["lat"], "longitude": s["lng"]},
                      "city": {"id": s["id"], "translations": {"name": tr(s["city"])}}, "images": {}}
    # A list's entry carries its group too: the standings' form guide reads a group's matches by it.
    gid = group_of(m)
    if gid:
        out["group"] = {"id": gid, "competitionId": c["id"], "roundId": r["id"],
                        "translations": {"name": tr(group_name(gid)), "shortName": tr(gid[-1])}}
    if full:
        if m.get("leg"):
            out["leg"] = {"number": m["leg"], "translations": {"name": tr("Leg %d" % m["leg"])}}
    # A list's entry carries the officials too: the match centre keeps the list's copy of a match (MatchWrapper.create).
    ref = m.get("referee")
    out["referees"] = [{"role": "REFEREE", "person": {"countryCode": ref["countryCode"], "translations": {
        "name": tr(ref["name"]), "countryName": tr(ref["country"])}}, "translations": {"roleName": tr("Referee")},
        "countryTranslations": {"name": tr(ref["country"])}, "images": {}}] if ref else []
    return out


def group_name(gid):
    for r in DB["rounds"]:
        if r["id"] == gid and r["mode"] == "GROUP" and not r["groups"]:
            return r["name"]
        for g in r["groups"]:
            if g["id"] == gid:
                return g["name"]
    raise NotFound("group %s" % gid)


def season_years(q, cid, key="seasonYear"):
    """The seasons that a request asks (none: []), "current" being the competition's current season."""
    return [competition(cid)["seasonYear"] if y == "current" else y for y in qlist(q, key)]


def season_matches(q, ms=None):
    """The matches of the season that a request asks, among [ms] (by default this season's matches, and past seasons'
    finals when a season is asked): a past season's are its final."""
    if not qlist(q, "seasonYear"):
        return DB["matches"] if ms is None else ms
    return [m for m in (DB["matches"] + DB["historicalFinals"] if ms is None else ms)
            if str(m["seasonYear"]) in season_years(q, m["competitionId"])]


def group_of(m):
    # A league phase (a GROUP round without groups) is tabled as one group: the round.
    return m.get("groupId") or (m["roundId"] if rnd(m["roundId"])["mode"] == "GROUP" else None)


def filter_matches(q):
    comps = qlist(q, "competitionId", "competitionIds")
    ids = qlist(q, "matchIds", "ids")
    teams = qlist(q, "teamIds", "teamId")
    modes = qlist(q, "roundMode")
    res = []
    # The finals of past seasons are the HISTORICAL group; the other queries read the asked season's matches, and
    # matches asked by id are found among past seasons' finals too (the history hub's popular matches).
    for m in season_matches(q, DB["historicalFinals"]) if "HISTORICAL" in qlist(q, "groupType") \
            else season_matches(q, DB["matches"] + DB["historicalFinals"] if ids else None):
        if comps and m["competitionId"] not in comps:
            continue
        if modes and rnd(m["roundId"])["mode"] not in modes:
            continue
        if ids and m["id"] not in ids:
            continue
        if teams and m["homeTeamId"] not in teams and m["awayTeamId"] not in teams:
            continue
        for key, value in (("matchdayId", m.get("matchdayId")), ("roundId", m["roundId"]), ("groupId", group_of(m)),
                           ("status", m["status"])):
            v = qlist(q, key)
            if v and str(value) not in v:
                break
        else:
            ko = kickoff(m)
            if q1(q, "fromDate") and ko.strftime("%Y-%m-%d") < q1(q, "fromDate")[:10]:
                continue
            if q1(q, "toDate") and ko.strftime("%Y-%m-%d") > q1(q, "toDate")[:10]:
                continue
            res.append(m)
    # Latest first unless ASC is asked (the app's lists in kick-off order ask ASC; a form guide asks no order).
    res.sort(key=kickoff, reverse=q1(q, "order") != "ASC")
    return res


def standings(cid=None, rid=None, gids=(), tids=(), ms=None):
    rows = {}
    for m in DB["matches"] if ms is None else ms:
        gid = group_of(m)
        if not gid or (cid and m["competitionId"] != cid) or (rid and m["roundId"] != rid):
            continue
        if gids and gid not in gids:
            continue
        for tid in (m["homeTeamId"], m["awayTeamId"]):
            rows.setdefault(gid, {}).setdefault(tid, dict(played=0, won=0, drawn=0, lost=0, goalsFor=0,
                                                          goalsAgainst=0, points=0, live=False))
        if m["status"] == "UPCOMING":
            continue
        h, a = score_of(m)
        for tid, f, ag in ((m["homeTeamId"], h, a), (m["awayTeamId"], a, h)):
            row = rows[gid][tid]
            row["played"] += 1
            row["goalsFor"] += f
            row["goalsAgainst"] += ag
            key = "won" if f > ag else "lost" if f < ag else "drawn"
            row[key] += 1
            row["points"] += {"won": 3, "drawn": 1, "lost": 0}[key]
            row["live"] |= m["status"] == "LIVE"
    out = []
    for gid in sorted(rows):
        r = next(x for x in DB["rounds"] if x["id"] == gid or any(g["id"] == gid for g in x["groups"]))
        table = sorted(rows[gid].items(), key=lambda kv: (-kv[1]["points"], -(kv[1]["goalsFor"] - kv[1]["goalsAgainst"]),
                                                          -kv[1]["goalsFor"], DB["teams"][kv[0]]["name"]))
        items = []
        for rank, (tid, row) in enumerate(table, 1):
            if tids and tid not in tids:
                continue
            items.append({"team": team_json(tid, r["competitionId"]), "rank": rank, "played": row["played"],
                          "won": row["won"], "drawn": row["drawn"], "lost": row["lost"], "goalsFor": row["goalsFor"],
                          "goalsAgainst": row["goalsAgainst"], "goalDifference": row["goalsFor"] - row["goalsAgainst"],
                          "points": row["points"], "isLive": row["live"], "qualified": rank <= 2})
        live = any(v["live"] for v in rows[gid].values())
        out.append({"status": "LIVE" if live else "OFFICIAL",
                    "group": {"id": gid, "competitionId": r["competitionId"], "roundId": r["id"],
                              "translations": {"name": tr(group_name(gid)), "shortName": tr(gid[-1])},
                              "phase": "TOURNAMENT", "seasonYear": competition(r["competitionId"])["seasonYear"]},
                    "items": items})
    return out


def player_totals(ms, cid=None, tid=None):
    tot = {}
    for m in ms:
        if (cid and m["competitionId"] != cid) or m["status"] == "UPCOMING":
            continue
        for side in (m["homeTeamId"], m["awayTeamId"]):
            for p in DB["players"].values():
                if p["teamId"] == side:
                    tot.setdefault(p["id"], dict(goals=0, assists=0, matches=0, minutes=0, redCards=0))
                    tot[p["id"]]["matches"] += 1
                    tot[p["id"]]["minutes"] += m.get("minute", 90)
        for g in goals_of(m):
            tot[g["playerId"]]["goals"] += 1
            if g.get("assistId"):
                tot[g["assistId"]]["assists"] += 1
        for r in m.get("redCards", []):
            tot[r["playerId"]]["redCards"] += 1
    if tid:
        tot = {k: v for k, v in tot.items() if DB["players"][k]["teamId"] == tid}
    return tot


# The stats whose names don't read as their words.
STAT_LABELS = {"matches_appearance": "Matches Played", "minutes_played_official": "Minutes Played"}


def stat(name, value, label=None):
    return {"name": name, "value": str(value), "translations": {"name": tr(label or STAT_LABELS.get(name) or name.replace("_", " ").title())}}


# ---------------------------------------------------------------- editorial
def items(typ=None):
    return [a for a in DB["editorial"]["items"] if typ is None or a["type"] == typ]


def article(aid):
    for a in DB["editorial"]["items"]:
        # A page that a tag's url key names (TAG/LANG) is its article.
        if a["id"] == aid or a["url"] == aid or a.get("page") == aid:
            return a
    raise NotFound("content %s" % aid)


def image_json(a, n=0):
    return {"data-id": "%s-%d" % (a["image"], n), "src": "/imgml/%s-%d.jpg" % (a["image"], n),
            "emk-softCrop": "Wide", "emk-width": 1280, "emk-height": 720}


def photo_item(a, n=0):
    img = image_json(a, n)
    sq = dict(img, **{"emk-softCrop": "Square", "emk-width": 720})
    return {"_type": "PHOTO", "figure": [{"figcredits": "Stub photo", "figcaption": a["title"], "img": [img, sq],
                                          "person": None, "description": a["summary"]}]}


def entities(a):
    out = [{"team": {"teamId": t, "teamName": DB["teams"][t]["name"]}} for t in a["teamIds"]]
    if a.get("matchId"):
        out.append({"match": {"matchId": a["matchId"], "matchName": a["title"]}})
    if a.get("matchdayId"):
        out.append({"matchday": {"matchdayId": a["matchdayId"], "matchdayName": a["matchdayId"]}})
    return out


def document(a):
    # A text is a paragraph; an item of another kind (a heading, a link) comes as the editorial service writes it.
    body = [p if isinstance(p, dict) else {"_type": "PARAGRAPH", "_html": "<p>%s</p>" % p} for p in a["body"]]
    if a.get("poll"):
        body.append({"_type": "POLL", "_json": [], "_attributes": {"data-poll-id": a["poll"]}})
    for link in ("gallery", "video"):
        if a.get(link):
            g = article(a[link])
            body.append({"_type": "LINK", "_text": g["title"], "_attributes": {"data-id": g["id"], "emk-class": link}})
    if a["type"] == "PODCAST":
        # An episode's audio is the link in its content, as the audio service reads it.
        body.append({"_type": "LINK", "_text": a["title"], "_attributes": {"href": a["media"]}})
    if a.get("stream"):
        # A show on air carries its stream as a link in a livestream block.
        body.append({"_type": "EXTRA", "_attributes": {"emk-type": "extra-content", "emk-class": "livestream"},
                     "_json": [{"_type": "LINK", "_text": a["title"], "_attributes": {"href": a["stream"]}}]})
    return {"mediagroup": [photo_item(a)], "headgroup": [{"_type": "HEADLINE", "_html": a["title"]},
                                                         {"_type": "ALTERNATE-HEADLINE",
                                                          "_html": a["title" if a["type"] == "PODCAST" else "summary"]}],
            "content": body if a["type"] != "GALLERY" else [photo_item(a, n) for n in range(a.get("photos", 1))],
            "_elements": [{"_type": "SUMMARY", "_html": a["summary"]}]}


def content_node(a):
    attrs = {"firstPublicationDate": iso(day_time(a["day"], "09:00")), "main": {"kind": a["kind"], "section": a["section"], "subtitle": a.get("subtitle")},
             "webReference": a["url"], "language": a["language"], "footballEntities": entities(a),
             "competitions": a["competitions"], "hideFromApp": False, "tags": a["tags"]}
    if a["type"] == "VIDEO":
        attrs["mediaInfo"] = {"duration": seconds(a["duration"]), "credit": "Stub", "mediaUrl": a["media"]}
    if a["type"] == "LIVEBLOG":
        attrs["liveblogData"] = {"lbType": {"match": "MATCH_BLOG", "draw": "DRAW"}.get(a.get("liveblogType")),
                                 "lbHomeReporters": [{"lbHomeReporterId": "r1", "lbHomeReporterName": "Ana Roth",
                                                      "lbHomeReporterRole": "Reporter"}],
                                 "lbAwayReporters": [], "lbNeutralReporters": []}
    if a.get("event"):
        attrs["event"] = dict(a["event"], date=iso(day_time(a["day"] + 2, "15:00")))
        attrs["location"] = a["location"]
    typ = {"VIDEO": "videostory", "GALLERY": "gallery"}.get(a["type"], "article")
    node = {"id": a["id"], "sys": {"type": typ}, "attributes": attrs, "title": a["title"], "summary": a["summary"],
            "description": a["summary"], "foreignId": a["id"],
            "files": {"content.json": {"data": {"document": document(a)}}}}
    if a["type"] == "VIDEO":
        node["files"]["content.json"]["data"]["document"]["mediagroup"][0]["mediaUrl"] = a["media"]
    if a.get("stream"):
        node["pubInfo"] = {"status": "LIVE"}
    return node


PA = "param.attributes."
TYPES = {"article": "ARTICLE", "article/videostory": "VIDEO", "article/gallery": "GALLERY", "liveblog": "LIVEBLOG"}
LB_TYPES = {"MATCH_BLOG": "match", "DRAW": "draw"}
NODE_TYPES = {"ARTICLE": "article", "VIDEO": "videostory", "GALLERY": "gallery", "PODCAST": "podcast"}


def search(q):
    types = [TYPES.get(t) for t in qlist(q, "type")]
    comps = [c.lower() for c in qlist(q, PA + "competitions")]
    kinds = [k.lower() for k in qlist(q, PA + "main.kind")]
    seasons = qlist(q, PA + "main.season")
    match_ids = qlist(q, PA + "footballEntities.match.matchId")
    lb = LB_TYPES.get(q1(q, PA + "liveblogData.lbType"), q1(q, PA + "liveblogData.lbType"))
    filters = {"stadiumId": q1(q, PA + "footballEntities.stadium.stadiumId"),
               "roundId": q1(q, PA + "footballEntities.round.roundId"), "section": q1(q, PA + "main.section"),
               "language": q1(q, PA + "language"), "liveblogType": lb}
    res = []
    for a in DB["editorial"]["items"]:
        if (types and a["type"] not in types) or (comps and not any(c.lower() in comps or competition(code=c)["id"] in comps
                                                                   for c in a["competitions"])):
            continue
        if (kinds and a["kind"].lower() not in kinds) or (seasons and a.get("season") not in seasons) \
                or (match_ids and a.get("matchId") not in match_ids):
            continue
        if any(v and str(a.get(k)).lower() != v.lower() for k, v in filters.items()):
            continue
        if q1(q, "ids") and a["id"] not in qlist(q, "ids"):
            continue
        ev = q1(q, PA + "event.type")
        if ev and (a.get("event") or {}).get("type") != ev:
            continue
        sub = qlist(q, PA + "event.subTypes")
        if sub and not set(sub) & set((a.get("event") or {}).get("subTypes", [])):
            continue
        res.append(a)
    res.sort(key=lambda a: a["day"], reverse=(q1(q, "sorting") or "").startswith("-"))
    return [{"nodeData": content_node(a)} for a in page(res, q, "offset", "limit", 20)]


def liveblog_posts(blog_id):
    article(blog_id)
    return [p for p in DB["editorial"]["posts"] if p["blogId"] == blog_id]


def eidos_post(p):
    i = liveblog_posts(p["blogId"]).index(p)  # its place in the blog: later posts are newer
    data = {"lbPostType": "MATCH_EVENT" if p["event"] else "EDITORIAL", "lbPostEvent": None, "postAmbassador": None}
    if p["event"]:
        pl = DB["players"][p["event"]["playerId"]]
        data["lbPostEvent"] = {"eventDisplayMinute": "%d'" % p["minute"], "eventType": p["event"]["type"],
                               "idTeam": p["event"]["teamId"], "idPlayer": pl["id"],
                               "namePlayer": pl["firstName"] + " " + pl["lastName"], "eventPhase": "FIRST_HALF",
                               "idMatch": article(p["blogId"]).get("matchId")}
    # A post's headline is its HEADING element (a match event's comment), its text a paragraph.
    elements = [{"_type": "HEADING", "_html": p["title"]}] if p.get("title") else []
    elements.append({"_type": "PARAGRAPH", "_html": "<p>%s</p>" % p["text"]})
    return {"id": p["id"], "attributes": {"liveblogPostData": data, "eventTime": iso(NOW - dt.timedelta(minutes=60 - i * 5)),
                                          "creator": "eom:r1",
                                          "content.json": {"data": {"article": {"_elements": elements}}}}}


# ---------------------------------------------------------------- routing
ROUTES = []


def route(method, pattern):
    def deco(fn):
        ROUTES.append((method, re.compile("^" + pattern + "$"), fn))
        return fn
    return deco


def err_body(status, kind, msg):
    return status, {"error": {"type": kind, "message": msg}}


class Handler(http.server.BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "stub-backend/1"

    def log_message(self, fmt, *args):
        if VERBOSE:
            sys.stderr.write("%s %s\n" % (self.server.server_port, fmt % args))

    def _handle(self, method):
        url = urllib.parse.urlsplit(self.path)
        q = urllib.parse.parse_qs(url.query, keep_blank_values=True)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        body = {}
        ctype = self.headers.get("Content-Type") or ""
        if raw:
            if "form-urlencoded" in ctype:
                body = urllib.parse.parse_qs(raw.decode())
            else:
                try:
                    body = json.loads(raw)
                except ValueError:
                    body = {}
        path = urllib.parse.unquote(url.path)
        status, payload, headers = 404, None, []
        try:
            for m, rx, fn in ROUTES:
                mt = rx.match(path) if m == method else None
                if mt:
                    req = {"q": q, "body": body, "headers": self.headers, "path": path}
                    res = fn(req, *mt.groups())
                    status, payload, *headers = (res if isinstance(res, tuple) else (200, res))
                    headers = headers[0] if headers else []
                    break
            else:
                status, payload = err_body(404, "NotFoundException", "no endpoint %s %s" % (method, path))
        except NotFound as e:
            status, payload = err_body(404, "NotFoundException", "unknown %s" % e)
        except (BadRequest, ValueError, KeyError) as e:
            status, payload = err_body(400, "ValidationException", "bad request: %s" % e)
        data = payload if isinstance(payload, bytes) else b"" if payload is None else json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status)
        if not isinstance(payload, bytes):  # a route that answers bytes (a picture) names their type in its headers
            self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Cache-Control", "no-store")
        self.send_header("Content-Length", str(len(data)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self._handle("GET")

    def do_POST(self):
        self._handle("POST")

    def do_PUT(self):
        self._handle("PUT")

    def do_DELETE(self):
        self._handle("DELETE")


# ---------------------------------------------------------------- COMPETITION (:2150)
@route("GET", r"/v2/teams")
def get_teams(req):
    q = req["q"]
    ids = qlist(q, "teamIds")
    cid = q1(q, "competitionId")
    if cid:
        competition(cid)
    res = [team_json(t["id"], cid) for t in DB["teams"].values()
           if (not cid or cid in t["competitionIds"]) and (not ids or t["id"] in ids)]
    return page(res, q)


@route("GET", r"/v2/players")
def get_players(req):
    q = req["q"]
    cid = (q1(q, "competitionSeason") or "").split(":")[0]
    competition(cid)
    ids = qlist(q, "playerIds")
    return [player_json(pid) for pid, p in DB["players"].items()
            if cid in team(p["teamId"])["competitionIds"] and (not ids or pid in ids)]


@route("GET", r"/v2/groups")
def get_groups(req):
    q = req["q"]
    cid = q1(q, "competitionId")
    competition(cid)
    r = rnd(q1(q, "roundId"))
    return [{"id": g["id"], "competitionId": cid, "roundId": r["id"],
             "translations": {"name": tr(g["name"]), "shortName": tr(g["id"][-1])}}
            for g in r["groups"] if r["competitionId"] == cid]


def season_span(cid, year):
    """A season runs from July to June, and at least over the days of its matches (they move with today)."""
    days = [kickoff(m).strftime("%Y-%m-%d") for m in DB["matches"]
            if m["competitionId"] == cid and str(m["seasonYear"]) == year]
    return min(days + [year + "-07-01"]), max(days + [str(int(year) + 1) + "-06-30"])


@route("GET", r"/v2/competitions/([^/]+)/seasons")
def get_seasons(req, cid):
    c = competition(cid)
    return [{"seasonYear": s["year"], "status": s["status"], "startDate": season_span(cid, s["year"])[0],
             "endDate": season_span(cid, s["year"])[1], "competitionId": int(cid),
             "name": "%s %s/%s" % (c["name"]["EN"], s["year"], int(s["year"]) % 100 + 1),
             "shortName": "%s/%02d" % (s["year"], int(s["year"]) % 100 + 1), "id": int(cid) * 10000 + int(s["year"])}
            for s in DB["seasons"] if s["competitionId"] == cid]


@route("GET", r"/v2/competitions/([^/]+)/seasons/([^/]+)/teams/([^/]+)/squad")
def get_squad(req, cid, year, tid):
    competition(cid)
    if cid not in team(tid)["competitionIds"]:
        raise NotFound("team %s in competition %s" % (tid, cid))
    lists = qlist(req["q"], "playerLists") or ["A_LIST", "B_LIST"]
    groups = []
    for pos in ("GOALKEEPER", "DEFENDER", "MIDFIELDER", "FORWARD"):
        players = [{"player": player_json(p["id"]), "number": p["number"],
                    "squadList": {"type": "A_LIST", "status": "REGISTERED"}}
                   for p in DB["players"].values() if p["teamId"] == tid and p["position"] == pos]
        players = [p for p in players if p["squadList"]["type"] in lists]
        groups.append({"fieldPosition": pos, "players": players, "translations": {"fieldPosition": tr(pos.title() + "s")}})
    coach = {"imageUrl": "https://img.invalid/coaches/%s.png" % tid, "role": "COACH", "person": {"id": "7" + tid, "countryCode": team(tid)["countryCode"], "translations": {
        "name": tr("Coach of " + team(tid)["shortName"]), "countryName": tr(team(tid)["countryCode"])}},
        "translations": {"role": tr("Head coach")}}
    return {"coaches": [coach], "fieldPositionGroups": groups}


@route("GET", r"/v2/round-participants")
def round_participants(req):
    q = req["q"]
    cid, tid = q1(q, "competitionId"), q1(q, "teamId")
    out = []
    for r in DB["rounds"]:
        if cid and r["competitionId"] != cid:
            continue
        tids = round_teams(r)
        if tid and tid not in tids:
            continue
        out.append({"round": round_json(r), "teams": [team_json(t, r["competitionId"]) for t in tids]})
    return out


@route("GET", r"/v2/team-players")
def team_players(req):
    q = req["q"]
    cid, pid, tid = q1(q, "competitionId"), q1(q, "playerId"), q1(q, "teamId")
    competition(cid)
    if pid and pid not in DB["players"]:
        raise NotFound("player %s" % pid)
    res = [{"player": player_json(p["id"]), "team": team_json(p["teamId"], cid)} for p in DB["players"].values()
           if cid in DB["teams"][p["teamId"]]["competitionIds"] and (not pid or p["id"] == pid)
           and (not tid or p["teamId"] == tid)]
    return res


@route("GET", r"/v2/competition-structure")
def competition_structure(req):
    q = req["q"]
    cid = q1(q, "competitionId")
    c = competition(cid)
    years = season_years(q, cid, "seasonYears") or [c["seasonYear"]]
    out = []
    for y in years:
        rounds = [r for r in DB["rounds"] if r["competitionId"] == cid] if y == c["seasonYear"] else []
        season = next((s for s in get_seasons(req, cid) if s["seasonYear"] == y), None)
        if season is None:
            raise NotFound("season %s" % y)
        out.append({"competition": {"id": cid, "translations": {"name": c["name"]}}, "season": season,
                    "rounds": [round_json(r) for r in rounds],
                    "matchdays": [matchday_json(md, r) for r in rounds for md in r["matchdays"]]})
    return out


# ---------------------------------------------------------------- MATCH (:2140)
@route("GET", r"/v1/matches")
def get_matches(req):
    return [match_json(m, False) for m in page(filter_matches(req["q"]), req["q"])]


@route("GET", r"/v1/matches/([^/]+)")
def get_match(req, mid):
    return match_json(match(mid))


@route("GET", r"/v1/matches/([^/]+)/lineups")
def get_lineup(req, mid):
    m = match(mid)
    if m["status"] == "UPCOMING":
        return {"lineupStatus": "NOT_AVAILABLE", "homeTeam": None, "awayTeam": None}

    absent = suspended_for(m)

    def side(tid, top):
        # The players that /v1/player-status answers injured or suspended for this match don't play.
        ps = [p for p in DB["players"].values() if p["teamId"] == tid and not p.get("injured") and p["id"] not in absent]
        bench = [p for p in ps if p["id"] in m.get("bench", [])]
        field = []
        # fieldCoordinate: x along the pitch's length (-5250..5250, own goal line first), y across
        # its width (-3400..3400); the pitch draws the away side mirrored in the lower half
        for pos, x in (("GOALKEEPER", -4500), ("DEFENDER", -1900), ("MIDFIELDER", 700), ("FORWARD", 3300)):
            line = [p for p in ps if p["position"] == pos and p not in bench]
            field += [{"player": player_json(p["id"]), "jerseyNumber": p["number"], "type": "PLAYER",
                       "fieldCoordinate": {"x": x if top else -x, "y": -3400 + 6800 * (i + 1) // (len(line) + 1)}}
                      for i, p in enumerate(line)]
        bench = [{"player": player_json(p["id"]), "jerseyNumber": p["number"], "type": "PLAYER", "fieldCoordinate": None}
                 for p in bench]
        return {"team": team_json(tid), "field": field, "bench": bench, "shirtColor": "#%06X" % (int(tid) * 99991 % 0xFFFFFF),
                "coaches": [{"role": "COACH", "person": {"id": "7" + tid, "countryCode": team(tid)["countryCode"], "translations": {
                    "name": tr("Coach of " + team(tid)["shortName"]), "countryName": tr(team(tid)["countryCode"])}},
                    "translations": {"role": tr("Head coach")}, "imageUrl": "https://img.invalid/coaches/%s.png" % tid}]}
    return {"lineupStatus": "AVAILABLE", "homeTeam": side(m["homeTeamId"], True), "awayTeam": side(m["awayTeamId"], False)}


@route("GET", r"/v1/matches/([^/]+)/events")
def get_events(req, mid):
    m = match(mid)
    flt = q1(req["q"], "filter") or "ALL"
    evs, h, a = [], 0, 0
    for g in goals_of(m):
        h += g["teamId"] == m["homeTeamId"]
        a += g["teamId"] == m["awayTeamId"]
        evs.append(("GOAL", "SCORED", g, {"home": h, "away": a}))
    for r in m.get("redCards", []):
        evs.append(("RED_CARD", None, r, {"home": h, "away": a}))
    if flt not in ("ALL", "LINEUP"):
        evs = [e for e in evs if e[0] == flt or flt == "GOALS" and e[0] == "GOAL"]
    evs.sort(key=lambda e: -e[2]["minute"])
    out = [{"id": "%s-%d" % (mid, i), "timestamp": iso(kickoff(m) + dt.timedelta(minutes=e[2]["minute"])),
            "matchId": mid, "phase": "FIRST_HALF" if e[2]["minute"] <= 45 else "SECOND_HALF", "type": e[0],
            "subType": e[1], "totalScore": e[3], "time": {"minute": e[2]["minute"], "second": 0, "injuryMinute": None},
            "primaryActor": {"person": player_json(e[2]["playerId"]), "team": team_json(e[2]["teamId"])}} for i, e in enumerate(evs)]
    return page(out, req["q"], "offset", "limit", 200)


@route("GET", r"/v1/livescore")
def livescore(req):
    ids = qlist(req["q"], "matchIds")
    comps = qlist(req["q"], "competitionIds")
    out = []
    for m in DB["matches"]:
        if (ids and m["id"] not in ids) or (not ids and m["status"] != "LIVE") or (comps and m["competitionId"] not in comps):
            continue
        j = match_json(m, False)
        j["hash"] = hashlib.sha1(json.dumps(j, sort_keys=True).encode()).hexdigest()[:12]
        out.append({k: j.get(k) for k in ("hash", "id", "fullTimeAt", "lineupStatus", "minute", "playerEvents",
                                          "phase", "score", "status", "winner", "matchAttendance")})
    return out


@route("GET", r"/v1/match-calendar")
def match_calendar(req):
    q = req["q"]
    days = {}
    for m in filter_matches({"competitionIds": q.get("competitionIds", []), "fromDate": q.get("fromDate", []),
                             "toDate": q.get("toDate", [])}):
        off = float(q1(q, "utcOffset") or 0)
        d = (kickoff(m) + dt.timedelta(hours=off)).strftime("%Y-%m-%d")
        days[d] = days.get(d, 0) + 1
    return {"data": [{"date": d, "numberOfMatches": n} for d, n in sorted(days.items())]}


# ---------------------------------------------------------------- STANDINGS (:2210)
@route("GET", r"/v1/standings")
def get_standings(req):
    q = req["q"]
    cid = q1(q, "competitionId")
    if cid:
        competition(cid)
    gids, tids = qlist(q, "groupIds"), qlist(q, "teamIds")
    for g in gids:
        group_name(g)
    return standings(cid, q1(q, "roundId"), gids, tids, season_matches(q))


# ---------------------------------------------------------------- MATCH_STATS (:2220), COMP_STATS (:2230)
def team_match_stats(m, tid):
    tot = [g for g in goals_of(m) if g["teamId"] == tid]
    seed = int(m["id"]) % 7 + int(tid) % 5
    # The ball is one side's or the other's: the away side holds what the home side doesn't.
    home = 45 + ((int(m["id"]) % 7 + int(m["homeTeamId"]) % 5) * 3) % 11
    return [stat("goals", len(tot)), stat("attempts", 8 + seed + 2 * len(tot)),
            stat("attempts_on_target", 3 + seed % 4 + len(tot)),
            stat("ball_possession", home if tid == m["homeTeamId"] else 100 - home),
            stat("passes_completed", 380 + seed * 23), stat("corners", 2 + seed % 6), stat("fouls_committed", 9 + seed % 5),
            stat("red_cards", sum(1 for r in m.get("redCards", []) if r["teamId"] == tid))]


@route("GET", r"/v1/team-statistics/([^/]+)")
def team_statistics(req, mid):
    m = match(mid)
    if m["status"] == "UPCOMING":
        return []
    return [{"teamId": t, "statistics": team_match_stats(m, t)} for t in (m["homeTeamId"], m["awayTeamId"])]


@route("GET", r"/v1/player-statistics/([^/]+)")
def player_statistics(req, mid):
    m = match(mid)
    pid = q1(req["q"], "playerId")
    ps = [p for p in DB["players"].values() if p["teamId"] in (m["homeTeamId"], m["awayTeamId"])
          and (not pid or p["id"] in pid.split(","))]
    if pid and not ps:
        raise NotFound("player %s in match %s" % (pid, mid))
    return [{"playerId": p["id"], "player": player_json(p["id"]), "teamId": p["teamId"], "statistics": [
        stat("goals", sum(1 for g in goals_of(m) if g["playerId"] == p["id"])),
        stat("assists", sum(1 for g in goals_of(m) if g.get("assistId") == p["id"])),
        stat("minutes_played_official", 0 if m["status"] == "UPCOMING" else m.get("minute", 90))]} for p in ps]


def team_totals(ms, cid):
    out = {}
    for t in DB["teams"].values():
        # The season's clubs: those with a match of it (a past season's: its finalists).
        if not any(m["competitionId"] == cid and t["id"] in (m["homeTeamId"], m["awayTeamId"]) for m in ms):
            continue
        played = [m for m in ms if m["competitionId"] == cid and m["status"] != "UPCOMING"
                  and t["id"] in (m["homeTeamId"], m["awayTeamId"])]
        out[t["id"]] = {"matches_appearance": len(played),
                        "goals": sum(1 for m in played for g in goals_of(m) if g["teamId"] == t["id"])}
    return out


@route("GET", r"/v1/competition-statistics/teams")
def comp_team_stats(req):
    q = req["q"]
    cid = q1(q, "competitionId")
    competition(cid)
    tids = qlist(q, "teamIds")
    titles = {}
    for m in DB["historicalFinals"]:
        h, a = score_of(m)
        if m["competitionId"] == cid and h != a:
            titles.setdefault(m["homeTeamId"] if h > a else m["awayTeamId"], []).append(m["seasonYear"])
    rows = []
    for tid, v in team_totals(season_matches(q), cid).items():
        if tids and tid not in tids:
            continue
        won = sorted(titles.get(tid, []))
        t = dict(team_json(tid, cid), lastSeasonWon="%d/%02d" % (won[-1] - 1, won[-1] % 100) if won else None)
        v = dict(v, title_win=len(won))
        names = [n for n in qlist(q, "stats") if n in v] or ["matches_appearance", "goals"]
        rows.append((-v[names[0]], tid, {"teamId": tid, "team": t, "statistics": [stat(n, v[n]) for n in names]}))
    rows.sort(key=lambda r: r[:2], reverse=q1(q, "order") == "ASC")
    out = [r[2] for r in rows]
    return page(out, q)


PLAYER_STATS = {"goals": "goals", "assists": "assists", "matches_appearance": "matches",
                "minutes_played_official": "minutes", "red_cards": "redCards"}


@route("GET", r"/v1/competition-statistics/players")
def comp_player_stats(req):
    q = req["q"]
    cids = qlist(q, "competitionId")
    for cid in cids:
        competition(cid)
    pids, tids = qlist(q, "playerIds"), qlist(q, "teamId", "teamIds")
    for pid in pids:
        player_json(pid)
    names = [n for n in qlist(q, "stats") if n in PLAYER_STATS] or list(PLAYER_STATS)
    tot = {}
    for cid in cids or [None]:
        for pid, t in player_totals(season_matches(q), cid).items():
            acc = tot.setdefault(pid, dict.fromkeys(PLAYER_STATS.values(), 0))
            for k in acc:
                acc[k] += t[k]
    # Every round of the data is in the TOURNAMENT phase (round_json): another phase has no matches.
    rows = [(pid, t) for pid, t in tot.items() if (not pids or pid in pids)
            and (not tids or DB["players"][pid]["teamId"] in tids) and q1(q, "phase") in (None, "TOURNAMENT", "ALL")]
    rows.sort(key=lambda kv: (-kv[1][PLAYER_STATS[names[0]]], kv[0]), reverse=q1(q, "order") == "ASC")
    out = []
    for rank, (pid, t) in enumerate(rows, 1):
        tid = DB["players"][pid]["teamId"]
        out.append({"playerId": pid, "player": player_json(pid), "team": team_json(tid), "rank": rank,
                    "statistics": [stat(n, t[PLAYER_STATS[n]]) for n in names]})
    return page(out, q)


@route("GET", r"/v1/competition-statistics/players/leaders")
def comp_player_leaders(req):
    q = req["q"]
    names = [n for n in qlist(q, "stats") if n in PLAYER_STATS] or list(PLAYER_STATS)
    out = []
    for n in names:
        sub = dict(q, stats=[n], order=["DESC"], offset=["0"])
        out.append({"name": n, "rankings": comp_player_stats(dict(req, q=sub))})
    return out


@route("GET", r"/v1/competition-statistics/teams/leaders")
def comp_team_leaders(req):
    q = req["q"]
    cid = q1(q, "competitionId")
    competition(cid)
    tot = team_totals(season_matches(q), cid)
    names = [n for n in qlist(q, "stats") if n in ("matches_appearance", "goals")] or ["goals", "matches_appearance"]
    lim = int(q1(q, "limit") or 5)
    return [{"name": n, "rankings": [{"teamId": tid, "team": team_json(tid, cid), "statistics": [stat(n, v[n])]}
                                     for tid, v in sorted(tot.items(), key=lambda kv: (-kv[1][n], kv[0]))[:lim]]}
            for n in names]


@route("GET", r"/v1/competition-statistics")
def comp_stats(req):
    q = req["q"]
    cid = q1(q, "competitionId")
    competition(cid)
    ms = [m for m in season_matches(q) if m["competitionId"] == cid and m["status"] != "UPCOMING"]
    goals = sum(len(goals_of(m)) for m in ms)
    red = sum(len(m.get("redCards", [])) for m in ms)
    values = {"matches_played": len(ms), "goals": goals, "red_cards": red,
              "goals_per_match": round(goals / len(ms), 2) if ms else 0}
    names = [n for n in qlist(q, "stats") if n in values] or list(values)
    return [{"statistics": [stat(n, values[n]) for n in names]}]


@route("GET", r"/v1/competition-statistics/teams/head-to-head")
def head_to_head(req):
    q = req["q"]
    cids, home, away = qlist(q, "competitionIds"), team(q1(q, "homeTeamId")), team(q1(q, "awayTeamId"))
    ms = [m for m in DB["matches"] if m["status"] != "UPCOMING" and (not cids or m["competitionId"] in cids)
          and {m["homeTeamId"], m["awayTeamId"]} == {home["id"], away["id"]}]
    out = []
    for t in (home, away):
        won = 0
        for m in ms:
            h, a = score_of(m)
            mine, other = (h, a) if m["homeTeamId"] == t["id"] else (a, h)
            won += mine > other
        goals = sum(1 for m in ms for g in goals_of(m) if g["teamId"] == t["id"])
        out.append({"teamId": t["id"], "team": team_json(t["id"]), "statistics": [
            stat("matches_appearance", len(ms)), stat("matches_won", won), stat("goals", goals)]})
    return out


# ---------------------------------------------------------------- PLAYER_RANKING (:2040)
@route("GET", r"/v1/rankings")
def rankings(req):
    q = req["q"]
    code = q1(q, "competitionGroup") or "UCL"
    c = competition(code=code)
    tot = player_totals(season_matches(q), c["id"], q1(q, "teamId"))
    rows = sorted(tot.items(), key=lambda kv: (-(kv[1]["goals"] * 10 + kv[1]["assists"] * 6 + kv[1]["matches"]), kv[0]))
    out = []
    for pos, (pid, t) in enumerate(rows, 1):
        p, points = DB["players"][pid], t["goals"] * 10 + t["assists"] * 6 + t["matches"]
        if q1(q, "fieldPosition") not in (None, p["position"]) or q1(q, "countryCode") not in (None, p["countryCode"]):
            continue
        tm, pj, img = team(p["teamId"]), player_json(pid), {"imageUrl": "https://img.invalid/players/%s.png" % pid}
        ctx = [{"competition": {"id": c["id"], "season": c["seasonYear"]}, "images": dict(img, bigImageUrl=img["imageUrl"])}]
        stats = [stat("goals", t["goals"]), stat("assists", t["assists"]), stat("matches_appearance", t["matches"])]
        # The ranked player and his rank, under the names of both of the app's ranking models.
        out.append({"player": dict(pj, playerId=pid, nameMap=pj["translations"]["name"],
                                   shortNameMap=pj["translations"]["shortName"], countryTranslations=tr(p["countryCode"]),
                                   primaryPosition=p["position"], positionNameMap=pj["translations"]["fieldPosition"],
                                   team={"id": tm["id"], "code": tm["code"], "nameMap": tr(tm["name"]), "countryCode": tm["countryCode"],
                                         "logo": logo(tm["id"], "medium"), "logoMap": {"MEDIUM": logo(tm["id"], "medium")}},
                                   context=ctx, contexts=ctx),
                    "rank": {"overallRank": pos, "totalPoints": points, "rankChange": 0, "rankNumber": pos,
                             "score": float(points), "change": 0.0, "badges": [],
                             "reason": {"phrase": {"textMap": tr("%d goals, %d assists" % (t["goals"], t["assists"]))},
                                        "rankStatistics": [{"value": x["value"], "nameMap": x["translations"]["name"]} for x in stats]}}})
    return page(out, q, default_limit=100)


# ---------------------------------------------------------------- PLAYER_STATUS (:2190), DATA_CARD (:2200)
def suspended_for(m):
    """The players that a red card of an earlier match keeps out of [m]."""
    return {r["playerId"] for x in DB["matches"] for r in x.get("redCards", []) if kickoff(x) < kickoff(m)}


@route("GET", r"/v1/player-status")
def player_status(req):
    q = req["q"]
    m, tid = match(q1(q, "matchId")), q1(q, "teamId")
    if tid not in (m["homeTeamId"], m["awayTeamId"]):
        raise NotFound("team %s in match %s" % (tid, m["id"]))
    suspended = suspended_for(m)
    out = []
    for p in DB["players"].values():
        if p["teamId"] != tid:
            continue
        injured = p.get("injured", False)
        if q1(q, "status") == "INJURED_OR_SUSPENDED" and not (injured or p["id"] in suspended):
            continue
        out.append({"player": dict(player_json(p["id"]), translations={"shortName": tr(p["lastName"])}),
                    "status": {"healthStatus": "INJURED" if injured else "FIT", "isSuspended": p["id"] in suspended}})
    return {"players": out}


def form_guide(tid, n):
    ms = sorted([m for m in DB["matches"] if m["status"] == "FINISHED" and tid in (m["homeTeamId"], m["awayTeamId"])],
                key=kickoff, reverse=True)[:n]
    out = []
    for m in ms:
        h, a = score_of(m)
        mine, other = (h, a) if m["homeTeamId"] == tid else (a, h)

        def ft(x):
            t = team(x)
            return {"id": x, "translations": {"displayName": tr(t["name"])}, "countryCode": t["countryCode"],
                    "logoUrl": logo(x, "small"), "mediumLogoUrl": logo(x, "medium"), "bigLogoUrl": logo(x, "big")}
        out.append({"outcome": "WIN" if mine > other else "LOSS" if mine < other else "DRAW",
                    "match": {"id": m["id"], "homeTeam": ft(m["homeTeamId"]), "awayTeam": ft(m["awayTeamId"]),
                              "kickOffTime": {"date": kickoff(m).strftime("%Y-%m-%d")},
                              "score": {"total": {"home": h, "away": a}},
                              "competition": {"id": m["competitionId"], "translations": {
                                  "name": competition(m["competitionId"])["name"]}}}})
    return {"team": form_team(tid), "formguide": out}


def form_team(tid):
    t = team(tid)
    return {"id": tid, "translations": {"displayName": tr(t["name"])}, "countryCode": t["countryCode"],
            "logoUrl": logo(tid, "small"), "mediumLogoUrl": logo(tid, "medium"), "bigLogoUrl": logo(tid, "big")}


@route("GET", r"/v1/form-guide/teams/([^/]+)")
def team_form(req, tid):
    return {"data": [form_guide(tid, int(q1(req["q"], "numberOfMatches") or 5))]}


@route("GET", r"/v1/form-guide/matches/([^/]+)")
def match_form(req, mid):
    m = match(mid)
    n = int(q1(req["q"], "numberOfMatches") or 5)
    return {"data": [form_guide(m["homeTeamId"], n), form_guide(m["awayTeamId"], n)]}


# ---------------------------------------------------------------- BROADCASTER (:2050), COUNTRY
@route("GET", r"/v1/broadcasters")
def broadcasters(req):
    q = req["q"]
    if q1(q, "roundId"):
        rnd(q1(q, "roundId"))
    ms = [m for m in filter_matches({"fromDate": q.get("fromDate", []), "toDate": q.get("toDate", []),
                                     "roundId": q.get("roundId", [])})]
    region = q1(q, "region") or "EU"
    out = [{"matchId": m["id"], "broadcasters": [
        {"name": "Stub TV %s" % region, "url": "https://tv.invalid/%s/%s" % (region.lower(), m["id"])}]} for m in ms]
    return {"data": page(out, q, "page", "size", 200) if q1(q, "page") in (None, "0") else []}


@route("GET", r"/v1/country")
def country(req):
    lang = (req["headers"].get("Accept-Language") or "en")[:2].lower()
    return {"countryName": {"de": "Germany", "fr": "France"}.get(lang, "England"),
            "fifaCountryCode": {"de": "GER", "fr": "FRA"}.get(lang, "ENG")}


@route("GET", r"/location")
def location(req):
    lang = (req["headers"].get("Accept-Language") or "en")[:2].lower()
    country = {"de": "DE", "fr": "FR"}.get(lang, "GB")
    return {"CountryCode": country, "GeoRegion": "Europe", "RegionCode": country + "-01", "City": "Stub City",
            "AreaCode": "0", "Continent": "EU"}


# ---------------------------------------------------------------- DIGITAL (:2020): draws
def draw_round(r):
    return {"id": r["id"], "displayName": r["name"], "displayShortName": r["shortName"],
            "phase": "TOURNAMENT", "orderInCompetition": r["order"], "active": r["status"] == "CURRENT"}


def teaser_team(tid):
    t = team(tid)
    return {"id": tid, "displayName": t["name"], "internationalName": t["name"], "countryCode": t["countryCode"],
            "logoUrl": logo(tid, "small"), "mediumLogoUrl": logo(tid, "medium"), "bigLogoUrl": logo(tid, "big"),
            "competitionId": t["competitionIds"][0], "typeIsNational": False, "isPlaceHolder": False}


def draw_team(tid):
    t = team(tid)
    return {"id": tid, "isFake": False, "translations": {"map": tr(t["name"])}, "clubId": tid,
            "shortName": t["shortName"], "code": t["code"], "logo": logo(tid, "medium")}


def draw_round_full(r, fields):
    """The legacy round teaser and, in the same object, the draws API's round: the pots and results
    when the fields parameter asks for them (POTS, RESULTS)."""
    ts = round_teams(r)
    half = (len(ts) + 1) // 2
    pots = [{"order": i + 1, "league": None, "translations": {"map": tr("Pot %d" % (i + 1))}, "teamIds": part,
             "teams": [draw_team(t) for t in part]} for i, part in enumerate((ts[:half], ts[half:]))]
    groups = []
    for i, g in enumerate(r["groups"] or [{"id": r["id"] + "-ties", "name": "Ties"}]):
        tids = draw_slots(r, g)
        groups.append({"order": i + 1, "teamsCount": len(tids),
                       "details": {"league": None, "translations": {"map": tr(g["name"])}, "phase": "TOURNAMENT"},
                       "teamSlots": [{"position": n + 1, "teams": [draw_team(t)]} for n, t in enumerate(tids)]})
    return dict(draw_round(r), roundId=r["id"], pots=pots if "POTS" in fields else [],
                result={"groups": groups} if "RESULTS" in fields else None,
                round={"id": r["id"], "mode": r["mode"], "teamCount": len(ts), "translations": {"name": tr(r["name"])},
                       "orderInCompetition": r["order"], "phase": "TOURNAMENT"})


def draws_data(fields=()):
    out = []
    for r in DB["rounds"]:
        d = min(md["day"] for md in r["matchdays"]) - 20
        status = "FINISHED"
        c = competition(r["competitionId"])
        out.append({"id": "draw-" + r["id"], "competitionId": r["competitionId"], "title": r["name"] + " draw",
                    "translations": {"title": tr(r["name"] + " draw")}, "seasonYear": c["seasonYear"],
                    "cityId": next(iter(DB["stadiums"].values()))["id"],
                    "date": gson_date(day_time(d, "12:00")), "numberOfParticipatingTeams": 4 if r["groups"] == [] else 8,
                    "rounds": [draw_round_full(r, fields)], "videoPath": None,
                    "status": {"potsAndResultsAvailable": True, "videoStreamAvailable": False,
                               "commentaryStatus": status, "eventStatus": status}, "_round": r, "_day": d})
    return out


def draw(did):
    for d in draws_data():
        if d["id"] == did:
            return d
    raise NotFound("draw %s" % did)


def public(d):
    return {k: v for k, v in d.items() if not k.startswith("_")}


@route("GET", r"/v2/draws")
def get_draws(req):
    q = req["q"]
    cid, ids = q1(q, "competitionId"), qlist(q, "id")
    if cid or not ids:
        competition(cid)
    fields = qlist(q, "fields")
    res = [d for d in draws_data(fields) if d["id"] in ids] if ids else [d for d in draws_data(fields) if d["competitionId"] == cid]
    res = [d for d in res if not cid or d["competitionId"] == cid]
    res = [d for d in res if not qlist(q, "seasonYear") or d["seasonYear"] in season_years(q, d["competitionId"])]
    res.sort(key=lambda d: d["_day"], reverse=q1(q, "order") == "DESC")
    return [public(d) for d in res]


@route("GET", r"/v2/draws/([^/]+)")
def get_draw(req, did):
    return public(draw(did))


def round_teams(r):
    return sorted({x for m in DB["matches"] if m["roundId"] == r["id"] for x in (m["homeTeamId"], m["awayTeamId"])})


def draw_slots(r, g):
    """A draw group's teams in slot order: a group's teams, or a knockout round's as its ties pair them (the first
    legs' home and away teams)."""
    if r["groups"]:
        return [t for t in round_teams(r) if DB["teams"][t]["groupId"] == g["id"]]
    return [x for m in DB["matches"] if m["roundId"] == r["id"] and m.get("leg", 1) == 1 for x in (m["homeTeamId"], m["awayTeamId"])]


@route("GET", r"/v2/draws/([^/]+)/pots")
def draw_pots(req, did):
    r = draw(did)["_round"]
    ts = round_teams(r)
    half = (len(ts) + 1) // 2
    return [{"round": draw_round(r), "pots": [
        {"id": "%s-pot%d" % (r["id"], i + 1), "name": "Pot %d" % (i + 1),
         "teams": [{"team": teaser_team(t)} for t in part]} for i, part in enumerate((ts[:half], ts[half:]))]}]


@route("GET", r"/v2/draws/([^/]+)/results")
def draw_results(req, did):
    r = draw(did)["_round"]
    groups = r["groups"] or [{"id": r["id"] + "-ties", "name": "Ties"}]
    out = []
    for g in groups:
        tids = draw_slots(r, g)
        out.append({"groupId": g["id"], "groupName": g["name"], "numberOfEntriesInGroup": len(tids),
                    "teamSlots": [{"positionInGroup": i + 1, "teams": [teaser_team(t)]} for i, t in enumerate(tids)]})
    return [{"round": draw_round(r), "groups": out}]


# ---------------------------------------------------------------- MEDIA_ACCESS (:2160)
@route("GET", r"/v1/access-rights")
def access_rights(req):
    out = []
    for aid in qlist(req["q"], "mediaAssetIds"):
        a = article(aid)
        if a["type"] != "VIDEO":
            raise NotFound("media asset %s" % aid)
        free = DB["editorial"]["mediaAccess"].get(aid) == "FREE" or bool(req["headers"].get("Authorization"))
        out.append({"mediaAssetId": aid, "status": "AVAILABLE" if free else "RESTRICTED",
                    "availableAt": iso(day_time(a["day"], "09:00")), "hlsStreamUrl": a["media"] if free else None})
    return out


# ---------------------------------------------------------------- EDITORIAL (:2180)
@route("GET", r"/api/cachedsearch/build")
def cached_search(req):
    return {"result": search(req["q"])}


@route("GET", r"/api/pages")
def pages_by_url(req):
    return pages_by_id(req, q1(req["q"], "url") or "")


@route("GET", r"/api/pages/([^/]+)")
def pages_by_id(req, pid):
    # A tag's page comes as its url key TAG/LANG (EidosUrlParamBuilder), or as a path ending in the tag.
    parts = pid.strip("/").split("/")
    tag, lang = (parts[0].lower(), parts[1].lower()) if len(parts) == 2 and len(parts[1]) == 2 else (parts[-1], None)
    tag_items = [a for a in DB["editorial"]["items"] if tag in a["tags"] and lang in (None, a["language"])]
    # An item that is its tag's page (the audio show) answers that tag with itself.
    own = [a for a in tag_items if a.get("page") == tag]
    if own:
        tag_items, pid = [], own[0]["id"]
    if tag_items:
        # A list page's nodes name their type as the editorial service does ("videostory"...).
        nodes = {a["id"]: dict(content_node(a), sys={"type": NODE_TYPES.get(a["type"], "article")}) for a in tag_items}
        return {"model": {"data": {"title": pid, "links": {"pagelink": {"list": [{"targetId": a["id"]} for a in tag_items]}}},
                          "nodes": nodes}}
    a = article(pid)
    node = content_node(a)
    if a["type"] == "LIVEBLOG":
        return {"model": {"data": node, "nodes": {}}}
    # A linked gallery or video comes with its node, as the editorial service sends the nodes a page links.
    return {"model": {"data": node, "nodes": {a[k]: content_node(article(a[k])) for k in ("gallery", "video") if a.get(k)}}}


@route("GET", r"/api/liveblogs/([^/]+)/posts")
def eidos_liveblog_posts(req, bid):
    posts = list(reversed(liveblog_posts(bid)))
    q = req["q"]
    frm = q1(q, "from")
    if frm:
        ids = [p["id"] for p in posts]
        if frm not in ids:
            raise NotFound("post %s" % frm)
        posts = posts[ids.index(frm) + 1:]
    lim = int(q1(q, "limit") or 20)
    return {"result": [eidos_post(p) for p in posts[:lim]], "count": min(lim, len(posts)),
            "version": str(len(liveblog_posts(bid))), "totalPosts": len(liveblog_posts(bid))}


@route("GET", r"/api/liveblogs/([^/]+)/updates")
def eidos_liveblog_updates(req, bid):
    posts = liveblog_posts(bid)
    ver = int(q1(req["q"], "version") or 0)
    new = posts[ver:]
    return {"result": [{"operation": "add", "prev": posts[ver + i - 1]["id"] if ver + i else None,
                        "post": eidos_post(p)} for i, p in enumerate(new)],
            "count": len(new), "version": str(len(posts)), "totalPosts": len(posts)}


@route("POST", r"/api/liveblogs/([^/]+)/posts/([^/]+)/(like|dislike)")
def eidos_liveblog_react(req, bid, guid, reaction):
    if guid not in [p["id"] for p in liveblog_posts(bid)]:
        raise NotFound("post %s" % guid)
    with LOCK:
        r = STATE["liveblogReactions"].setdefault(guid, {"like": 0, "dislike": 0})
        r[reaction] += 1
    return 200, None


def poll_detail(pid):
    poll = next((p for p in DB["editorial"]["polls"] if p["id"] == pid or p["nodeId"] == pid), None)
    if poll is None:
        raise NotFound("poll %s" % pid)
    votes = STATE["eidosVotes"].get(poll["id"], {})
    answers = [{"id": a["id"], "text": a["text"], "votes": votes.get(a["id"], 0)} for a in poll["answers"]]
    return {"pollId": poll["id"], "nodeId": poll["nodeId"], "question": poll["question"], "answers": answers,
            "totalVotes": sum(x["votes"] for x in answers)}


@route("GET", r"/directory/polls/details")
def eidos_poll_details(req):
    return {"result": [poll_detail(q1(req["q"], "nodeId"))]}


@route("POST", r"/polls/vote")
def eidos_poll_vote(req):
    b = req["body"]
    d = poll_detail(b.get("pollId") or b.get("nodeId") or "")
    if b.get("answerId") not in [a["id"] for a in d["answers"]]:
        raise NotFound("answer %s" % b.get("answerId"))
    with LOCK:
        v = STATE["eidosVotes"].setdefault(d["pollId"], {})
        v[b["answerId"]] = v.get(b["answerId"], 0) + 1
    return 200, None


# ---------------------------------------------------------------- LIVE_BLOGGING (:443)
def blog_info(a):
    return {"id": a["id"], "title": a["title"], "status": "LIVE" if a["day"] == 0 else "FINISHED",
            "tags": {"matchid": a.get("matchId"), "draw": a.get("roundId"), "matchReporterActive": True},
            "startDate": gson_date(day_time(a["day"], "18:00")), "reporters": []}


@route("GET", r"(?:/api)?/v1/uefa/([a-z]{2})/blogs")
def blogs(req, lang):
    q = req["q"]
    res = [a for a in items("LIVEBLOG") if a["language"] == lang
           and (not q1(q, "tag.matchid") or a.get("matchId") == q1(q, "tag.matchid"))
           and (not q1(q, "tag.draw") or a.get("roundId") == q1(q, "tag.draw"))]
    return {"items": [blog_info(a) for a in res], "total": len(res)}


@route("GET", r"(?:/api)?/v2/blogs/([^/]+)/posts")
def blog_posts(req, bid):
    posts = list(reversed(liveblog_posts(bid)))
    q = req["q"]
    skip, lim = int(q1(q, "$skip") or 0), int(q1(q, "$limit") or 20)
    sel = posts[skip:skip + lim]
    return {"pagination": {"total": len(posts), "skip": skip, "limit": lim, "hasNext": skip + lim < len(posts)},
            "meta": {"lastUpdatedAt": iso(NOW)},
            "items": [{"id": p["id"], "date": iso(NOW - dt.timedelta(minutes=len(posts) - i)), "isSticky": False,
                       "parts": [{"type": "TEXT", "text": p["text"]}]} for i, p in enumerate(sel)]}


# ---------------------------------------------------------------- RELEVANCY (:2010)
def seconds(duration):
    """An ISO 8601 duration such as PT2M05S in seconds (125); None stays None."""
    if not duration:
        return None
    m = re.match(r"PT(?:(\d+)H)?(?:(\d+)M)?(?:(\d+)S)?$", duration)
    h, mi, se = (int(x or 0) for x in m.groups())
    return h * 3600 + mi * 60 + se


def feed(code, favourite=None):
    c = competition(code=code)
    cards = []
    ms = sorted([m for m in DB["matches"] if m["competitionId"] == c["id"]],
                key=lambda m: (favourite not in (m["homeTeamId"], m["awayTeamId"]), abs(m["day"])))
    for m in ms[:4]:
        t = match_json(m, False)
        # Its form guide sub card (the match and its two teams): the app loads the teams' last matches for it.
        cards.append({"type": "MATCH", "competitionCode": c["code"], "teaser": t, "subCards": [{"type": "FORM_GUIDE",
                      "teaser": {"matchId": t["id"], "homeTeam": t["homeTeam"], "awayTeam": t["awayTeam"]}}]})
    if any(g["status"] == "enabled" for g in DB["gaming"]["games"]):
        # The gaming hub's rail, which loads its game cards from the hub, while a game is open.
        cards.append({"type": "GAMING_RAIL", "competitionCode": c["code"], "teaser": {}})
    arts = sorted([a for a in DB["editorial"]["items"] if c["code"] in a["competitions"] and a["type"] != "LIVEBLOG"],
                  key=lambda a: (favourite not in a["teamIds"], -a["day"]))
    # Editorial cards are content items of the editorial service, typed by their media type.
    for a in arts:
        cards.append({"type": "EIDOS_CONTENT", "competitionCode": c["code"], "teaser": {
            "id": a["id"], "firstPublicationDate": iso(day_time(a["day"], "09:00")), "kind": a["kind"],
            "mediaType": a["type"], "section": a["section"], "mediaDuration": seconds(a.get("duration")),
            "title": a["title"], "webReference": a["url"]}})
        if a.get("stream"):
            cards[-1]["subType"] = "AudioStream"  # a show on air is the feed's audio stream card
    for g in standings(c["id"]):
        if favourite is None or any(i["team"]["id"] == favourite for i in g["items"]):
            cards.append({"type": "GROUP_STANDINGS", "competitionCode": c["code"], "teaser": {"group": g}})
    cards.append({"type": "WEB_LINK", "competitionCode": c["code"],
                  "teaser": {"ratio": "https://www.bradara.com/%s/" % c["code"].lower(), "width": 16, "height": 9}})
    return cards


@route("GET", r"/([^/]+)/competition-cards/example")
def feed_example(req, version):
    return feed("UCL")[:3]


@route("GET", r"/([^/]+)/competition-cards/([^/]+)")
def feed_for(req, version, code):
    fav = q1(req["q"], "favouriteteam") or None  # an empty favouriteteam (no favourite) asks for the whole feed
    if fav:
        team(fav)
    return feed(code, fav)


# ---------------------------------------------------------------- SETTINGS (:2170 / PROD host)
def settings_for(pre):
    s = json.loads(json.dumps(DB["settings"]))
    if pre:
        for dist in s["distributions"].values():
            dist["version"]["recommended"] += 1
    return s


@route("GET", r"/clubs/android/settings(\.pre)?\.json")
def legacy_settings(req, pre):
    return settings_for(bool(pre))


@route("GET", r"/settings/v9/android/settings(\.pre)?\.json")
def remote_settings(req, pre):
    return settings_for(bool(pre))


# ---------------------------------------------------------------- TICKET_HOLDER
def bearer(req):
    auth = req["headers"].get("Authorization") or ""
    if not auth.startswith("Bearer ") or len(auth) < 10:
        return None
    return auth[7:]


@route("GET", r"/v1/tickets")
def tickets(req):
    tok = bearer(req)
    if tok is None:
        return err_body(401, "UnauthorizedException", "no bearer token")
    q = req["q"]
    c = competition(q1(q, "competitionId"))
    ms = [m for m in DB["matches"] if m["competitionId"] == c["id"] and m["status"] == "UPCOMING"]
    seed = int(hashlib.sha1(tok.encode()).hexdigest(), 16)
    owned = [{"id": "T-%s-%d" % (m["id"], seed % 1000), "matchId": m["id"], "category": "CAT %d" % (1 + seed % 3),
              "block": str(100 + seed % 40), "row": str(1 + seed % 30), "seat": str(1 + seed % 25),
              "innerEntrance": "A", "outerEntrance": "North", "targetGroup": "GENERAL", "subTargetGroup": "FAN",
              "medium": None, "spectatorsTags": ["FANPASS"] if tok in STATE["fanpass"] else []} for m in ms[: 1 + seed % 2]]
    return {"owned": owned, "purchased": owned, "userBenefits": [], "extraBenefits": [], "pendingBenefits": [],
            "deniedBenefits": [], "qrPayload": "QR-%s" % tok[:8],
            "walletUrls": {"androidUri": "https://wallet.invalid/%s" % tok[:8]},
            "fanpassActivated": tok in STATE["fanpass"]}


@route("POST", r"/v1/fanpass")
def fanpass(req):
    tok = bearer(req)
    if tok is None:
        return err_body(401, "UnauthorizedException", "no bearer token")
    with LOCK:
        STATE["fanpass"][tok] = True
    return 204, None


# ---------------------------------------------------------------- GAMING HUB core (gaming-int.hub.example/api/)
GH = r"/api/v2"


def gh_user(req):
    tok = bearer(req) or ""
    return STATE["tokens"].get(tok)


def new_user(anonymous, ref=None):
    with LOCK:
        uid = 1000 + len(STATE["users"])
        user = {"id": uid, "ref_id": ref, "username": None if anonymous else "fan%d" % uid, "anonymous": anonymous,
                "level": 1, "level_name": "Rookie", "level_color": "#3B6FD8", "avatar": dict(DB["gaming"]["avatars"][0]), "xp": 0, "starting_xp": 0,
                "current_level_xp": 0, "next_level": 2, "next_level_xp": 100, "user_played": False,
                "not_collected_achievements_count": 0}
        STATE["users"][uid] = user
        return user, issue_token(uid)


def issue_token(uid):
    access, refresh = uuid.uuid4().hex, uuid.uuid4().hex
    STATE["tokens"][access] = uid
    STATE["tokens"]["r:" + refresh] = uid
    return {"access_token": access, "refresh_token": refresh, "token_type": "Bearer", "expires_in": 3600}


def ok(data, meta=None):
    out = {"data": data}
    if meta:
        out["meta"] = meta
    return out


def need_user(req):
    uid = gh_user(req)
    if uid is None:
        return None
    return STATE["users"][uid]


@route("GET", GH + r"/config/remote-settings")
def gh_remote(req):
    return ok([dict(x, name=q1(req["q"], "name", "GH_APP_ANDROID"), version=q1(req["q"], "version"))
               for x in DB["gaming"]["remoteConfig"]])


@route("GET", GH + r"/config/menu")
def gh_menu(req):
    return ok(DB["gaming"]["menu"])


@route("POST", GH + r"/comp/([^/]+)/season/([^/]+)/oauth/anonymous")
def gh_anonymous(req, comp, season):
    user, token = new_user(True)
    return ok({"user": user, "token": token})


@route("POST", GH + r"/comp/([^/]+)/season/([^/]+)/oauth/login")
def gh_login(req, comp, season):
    b = req["body"]
    uid = (b.get("UID") or [""])[0]
    if not uid or not (b.get("UIDSignature") or [""])[0]:
        return err_body(400, "ValidationException", "UID and UIDSignature are required")
    known = next((u for u in STATE["users"].values() if u["ref_id"] == uid), None)
    if known:
        with LOCK:
            return ok({"user": known, "token": issue_token(known["id"])})
    user, token = new_user(False, uid)
    return ok({"user": user, "token": token})


@route("POST", GH + r"/comp/([^/]+)/season/([^/]+)/oauth/login/refresh")
def gh_refresh(req, comp, season):
    rt = (req["body"].get("refresh_token") or [""])[0]
    uid = STATE["tokens"].get("r:" + rt)
    if uid is None:
        return err_body(401, "InvalidTokenException", "unknown refresh token")
    with LOCK:
        return ok({"user": STATE["users"][uid], "token": issue_token(uid)})


@route("POST", GH + r"/comp/([^/]+)/season/([^/]+)/user/(username|avatar|devices|notification-channels)")
def gh_user_update(req, comp, season, what):
    user = need_user(req)
    if user is None:
        return err_body(401, "UnauthorizedException", "login required")
    b = {k: v[0] for k, v in req["body"].items()}
    with LOCK:
        if what == "username":
            if len(b.get("username", "")) < 3:
                return err_body(400, "ValidationException", "username too short")
            user["username"] = b["username"]
        elif what == "avatar":
            av = next((a for a in DB["gaming"]["avatars"] if str(a["id"]) == b.get("avatar_id")), None)
            if av is None:
                raise NotFound("avatar %s" % b.get("avatar_id"))
            user["avatar"] = dict(av)
        elif what == "devices":
            STATE["devices"].append((user["id"], b.get("token"), b.get("type")))
            return {"data": {"success": True}}
        else:
            STATE["channels"][(user["id"], b.get("notification_channel_id"))] = b.get("state", "0") == "1"
            return {"data": {"success": True}}
    return ok({"user": user})


@route("GET", GH + r"/comp/([^/]+)/season/([^/]+)/avatars")
def gh_avatars(req, comp, season):
    return ok({"items": DB["gaming"]["avatars"]})


def rail_items(comp, season, multi):
    comps = {comp} | set(multi)
    out = []
    for i, g in enumerate(DB["gaming"]["games"]):
        for c in sorted(comps):
            # A game's id in a competition is the competition's code and the game's name (uclpredictor),
            # as the app names the game it opens.
            out.append({"id": g["id"] * 100 + int(c) % 100, "competition_id": int(c), "season_year": int(season) if season.isdigit() else 2025,
                        "position": i + 1, "game_api_name": competition(c)["code"].lower() + g["api_name"], "sponsor_tags": None, "game_status": g["status"],
                        "title_text": g["name"], "body_text": "Play %s" % g["name"], "mobile_body_text": None,
                        "button_text": "Play", "url": g["url"], "tracking_id": g["api_name"], "bg_image": None,
                        "bg_image_mobile": None, "front_small_image": None, "front_large_image": None, "srp_image": None,
                        "color_title": "#FFFFFF", "color_body": "#FFFFFF", "color_cta_text": "#000000",
                        "color_cta_button": "#FFFFFF", "color_cta_outline": "#FFFFFF", "color_background1": "#0E1E5B",
                        "color_background2": "#1B3B9A", "color_background3": "#2B5BD9", "competition_logo": None})
    return out


@route("GET", GH + r"/comp/([^/]+)/season/([^/]+)/carousel")
def gh_rail(req, comp, season):
    competition(comp)
    return ok({"items": rail_items(comp, season, qlist(req["q"], "multi_competitions[]"))})


@route("GET", GH + r"/comp/([^/]+)/season/([^/]+)/games")
def gh_games(req, comp, season):
    competition(comp)
    return ok({"items": [dict(g, competition_id=int(comp)) for g in DB["gaming"]["games"]]})


@route("GET", GH + r"/comp/([^/]+)/season/([^/]+)/homefeed")
def gh_homefeed(req, comp, season):
    competition(comp)
    return ok({"items": [{"id": r["id"], "type": "game", "game": r} for r in rail_items(comp, season, [])[:3]]})


def profile_user(uid):
    u = STATE["users"].get(int(uid))
    if u is None:
        raise NotFound("user %s" % uid)
    return u


@route("GET", GH + r"/profiles/(\d+)")
def gh_profile(req, uid):
    return ok({"item": profile_user(uid)})


@route("GET", GH + r"/profiles/(\d+)/(badges|best_finishers|achievements|leaderboards)")
def gh_profile_lists(req, uid, what):
    profile_user(uid)
    if what == "achievements":
        games = {}
        for a in DB["gaming"]["achievements"]:
            games.setdefault(a["game_api_name"], []).append(dict(a, collected=False, competition_id=1))
        return ok({"items": [{"competition_id": 1, "games": [{"api_name": g, "name": g.title(), "latest_achievements": v}
                                                              for g, v in games.items()]}]})
    return ok({"items": []})


@route("POST", GH + r"/achievements/collect_global")
def gh_collect(req):
    user = need_user(req)
    if user is None:
        return err_body(401, "UnauthorizedException", "login required")
    ids = [int(x) for x in req["body"].get("achievement_ids[]", [])]
    got = [a for a in DB["gaming"]["achievements"] if a["id"] in ids]
    if len(got) != len(ids):
        raise NotFound("achievement")
    with LOCK:
        user["xp"] += sum(a["xp"] for a in got)
    return ok({"item": {"user": user, "collected": ids}})


@route("GET", GH + r"/profiles/leaderboards/global")
def gh_leaderboard(req):
    users = sorted(STATE["users"].values(), key=lambda u: (-u["xp"], u["id"]))
    rows = [{"rank": i + 1, "user_id": u["id"], "username": u["username"], "xp": u["xp"]} for i, u in enumerate(users)]
    p = int(q1(req["q"], "page") or 1)
    return ok({"items": rows[(p - 1) * 20:p * 20]}, {"page": p, "total": len(rows)})


@route("GET", GH + r"/consumers/([^/]+)/versions/([^/]+)")
def gh_version(req, consumer, version):
    parts = [int(x) for x in re.findall(r"\d+", version)[:3]] or [0]
    return ok({"status": "supported" if parts >= [1] else "unsupported", "consumer": consumer, "version": version})


@route("POST", GH + r"/notifications")
def gh_report(req):
    return ok({"success": True})


@route("GET", GH + r"/user/notification-channels")
def gh_channels(req):
    user = need_user(req)
    groups = json.loads(json.dumps(DB["gaming"]["notificationChannels"]))
    for g in groups:
        for ch in g["channels"]:
            if user:
                ch["state"] = STATE["channels"].get((user["id"], ch["id"]), ch["state"])
    return ok({"items": groups})


# ---------------------------------------------------------------- SPONSORS (Base.SPONSOR_SERVICE; the hub's sponsor service)
@route("GET", r"/v1/sponsors")
def sponsors(req):
    """competitions: comma list of "CODE" or "CODE:PHASE" (the hub sends "<competition id>:TOURNAMENT");
    tags and country narrow the list."""
    wanted = []
    for key in (q1(req["q"], "competitions") or "").split(","):
        if key.strip():
            code, _, phase = key.strip().partition(":")
            c = next((c for c in DB["competitions"] if code in (c["id"], c["code"])), None)
            wanted.append((c["code"] if c else code, phase or None))
    tags = {t for t in (q1(req["q"], "tags") or "").split(",") if t}
    country = q1(req["q"], "country")
    out = []
    for sp in DB["sponsors"]:
        if wanted and not any(sp["competitionCode"] == c and (p is None or p == sp["competitionPhase"]) for c, p in wanted):
            continue
        if tags and not tags & set(sp["tags"]):
            continue
        if sp.get("country") and country and sp["country"] != country:
            continue
        out.append({k: v for k, v in sp.items() if k != "country"})
    return out


# ---------------------------------------------------------------- BRACKET (gaming-int.bradara.com/{lang}/uclbracket/)
BR = r"/[a-z]{2}/uclbracket"


def bracket_phases(comp):
    competition(comp)
    rounds = [r for r in DB["rounds"] if r["competitionId"] == "1"]
    gs = rounds[0]
    slots = []
    for i, g in enumerate(gs["groups"]):
        ts = [t for t in DB["teams"].values() if t["groupId"] == g["id"]]
        # The game shows a group slot as "Group <name>": its name is the group's letter.
        slots.append({"id": i + 1, "type": "group", "name": g["name"].split()[-1], "order": i + 1, "is_finished": False,
                      "slot_winner_team_id": None, "transfer_rules": [],
                      "slot_teams": [{"id": (i + 1) * 10 + j, "order": j + 1, "team_id": int(t["id"]), "standing": j + 1,
                                      "qualified": False} for j, t in enumerate(ts)]})
    phases = [{"id": 1, "type": "groups", "name": "Groups", "order": 1, "is_finished": False, "is_in_progress": True,
               "start_at": iso(day_time(-14)), "end_at": iso(day_time(7)), "slots": slots}]
    # The knockout that the groups feed, a phase for each of the competition's rounds after the group stage: a group's
    # winner meets the runner-up of the group beside it (A and B, C and D...), each tie's winner goes on to its place in
    # the next round, down to the final. A rule tells the game which team moves into which slot team.
    prev, ties, last_id = slots, len(slots), len(slots)
    for r in sorted((r for r in rounds if r["order"] > gs["order"]), key=lambda r: r["order"]):
        phase_id, first = len(phases) + 1, prev is slots
        days = [md["day"] for md in r["matchdays"]]
        cur = [{"id": sid, "type": "knockout_final" if ties == 1 else "knockout",
                "name": r["name"] if ties == 1 else "%s %d" % (r["name"], sid - last_id), "order": sid, "is_finished": False,
                "slot_winner_team_id": None, "transfer_rules": [],
                "slot_teams": [{"id": sid * 10 + j, "order": j + 1, "team_id": None, "standing": None, "qualified": False}
                               for j in range(2)]} for sid in range(last_id + 1, last_id + ties + 1)]
        for i, s in enumerate(prev):
            # A group's winner plays in tie i, its runner-up in the neighbour's tie (second row); a tie's winner goes on.
            moves = [(cur[i], 0, 1), (cur[i ^ 1], 1, 2)] if first else [(cur[i // 2], i % 2, 1)]
            s["transfer_rules"] = [{"type": "standing" if first else "default", "slot_id": s["id"], "next_slot_id": to["id"],
                                    "rules": {"transfer_slot_id": to["id"], "transfer_slot_phase_id": phase_id,
                                              "transfer_slot_team_id": to["slot_teams"][row]["id"],
                                              "transfer_slot_standing": standing}} for to, row, standing in moves]
        phases.append({"id": phase_id, "type": "bracket", "name": r["name"], "order": phase_id, "is_finished": False,
                       "is_in_progress": False, "start_at": iso(day_time(min(days))), "end_at": iso(day_time(max(days))),
                       "slots": cur})
        prev, ties, last_id = cur, ties // 2, last_id + ties
    return phases


def bracket_user(req, comp):
    user = need_user(req)
    if user is None or user.get("anonymous"):  # the bracket's user has a username: a signed-in fan
        return None
    preds = STATE["bracket"].get(user["id"], [])
    saved = STATE["bracketSaved"].get(user["id"], {})
    slots = [s for p in bracket_phases(comp) for s in p["slots"]]
    # No slot of the bracket is finished: the phases are open, so nothing is predicted too late, and nothing is scored yet
    # (points and position null, no correct pick, every pick left to confirm).
    board = {"id": user["id"], "position": None, "points": None, "correct_picks": 0,
             "bracket_updated_at": saved.get("at"), "predicted_too_late_on": {"groups": False, "knockout": False},
             "hash": saved.get("hash", "")}
    breakdown = {"unfinished_slots": sum(not s["is_finished"] for s in slots), "total_picks": len(preds), "correct_picks": 0,
                 "available_count": sum(len(s["slot_teams"]) for s in slots), "left_to_confirm": len(preds),
                 "percentage_correct_picks": 0, "percentage_top_of_players": 0, "points": None, "bonus_points": None,
                 "phases": []}
    return {"id": user["id"], "username": user["username"], "season_leaderboard": board, "points_breakdown": breakdown,
            "predicted_slot_teams": preds}


def bracket_refusal(req):
    """No session: 401; the anonymous session's token: 403."""
    return err_body(401 if need_user(req) is None else 403, "UnauthorizedException", "login required")


@route("GET", r"/static-assets/web_config/([^/]+)/config.json|" + BR + r"/static-assets/web_config/([^/]+)/config.json")
def bracket_config(req, a, b):
    return {"menu": {"landing_menu": [{"identifier": "how_to_play", "editorial_tag": "bracket-how-to-play"},
                                      {"identifier": "prizes", "editorial_tag": "bracket-prizes"}]},
            "rulesTag": "predictor-rules"}


@route("GET", BR + r"/api/v1/competition/([^/]+)/bracket/init")
def bracket_init(req, comp):
    teams = [{"id": int(t), "name": team(t)["name"], "name_short": team(t)["name"], "abbreviation": team(t)["countryCode"],
              "images": {"small": logo(t, "small"), "medium": logo(t, "medium")}} for t in DB["teams"]]
    season = dict(bracket_card(req, comp)["data"]["item"], id=1)
    return ok({"bracket": {"phases": bracket_phases(comp)}, "teams": teams, "season": season})


@route("GET", BR + r"/api/v1/competition/([^/]+)/user")
def bracket_user_get(req, comp):
    u = bracket_user(req, comp)
    if u is None:
        return bracket_refusal(req)
    return ok({"user": u})


@route("POST", BR + r"/api/v1/competition/([^/]+)/bracket/predict")
def bracket_predict(req, comp):
    user = bracket_user(req, comp)
    if user is None:
        return bracket_refusal(req)
    # A pick's id is its slot team's: the slot team's phase and slot.
    place = {st["id"]: (p["id"], s["id"]) for p in bracket_phases(comp) for s in p["slots"] for st in s["slot_teams"]}
    preds = []
    for p in req["body"].get("slots_teams", []):
        if p.get("id") not in place:
            raise NotFound("slot team %s" % p.get("id"))
        if str(p.get("team_id")) not in DB["teams"]:
            raise NotFound("team %s" % p.get("team_id"))
        phase_id, sid = place[p["id"]]
        preds.append({"id": p["id"], "phase_id": phase_id, "slot_id": sid, "standing": p.get("standing"),
                      "team_id": p["team_id"]})
    with LOCK:
        STATE["bracket"][user["id"]] = preds
        STATE["bracketSaved"][user["id"]] = {"at": int(time.time()),
                                             "hash": hashlib.sha1(json.dumps([user["id"], preds]).encode()).hexdigest()}
    return ok({"user": bracket_user(req, comp)})


@route("GET", BR + r"/api/v1/competition/([^/]+)/bracket/card")
def bracket_card(req, comp):
    user = need_user(req)
    n = len(STATE["bracket"].get(user["id"], [])) if user else 0
    return ok({"item": {"total_picks": n, "stage": "groups", "start_at": iso(day_time(-14)), "bracket_edit_enabled": True,
                        "predict_after_start_enabled": False, "predict_by_phases_enabled": True, "bonus_points_enabled": True,
                        "coming_soon": False, "has_prediction": n > 0,
                        "phases_enabled": {"group": True, "third_places": False, "knockout": True}}})


@route("GET", BR + r"/api/v1/competition/([^/]+)/slot/(\d+)/(details|games)")
def bracket_slot(req, comp, sid, what):
    slot = next((s for p in bracket_phases(comp) for s in p["slots"] if s["id"] == int(sid)), None)
    if slot is None:
        raise NotFound("slot %s" % sid)
    tids = [str(t["team_id"]) for t in slot["slot_teams"]]
    ms = [m for m in DB["matches"] if m["homeTeamId"] in tids and m["awayTeamId"] in tids]
    games = [{"id": int(m["id"]), "status": m["status"].lower(), "start_at": iso(kickoff(m)),
              "home_team_id": int(m["homeTeamId"]), "away_team_id": int(m["awayTeamId"]),
              "winner_team_id": None, "game_data": [{"id": 1, "name": "score", "value": "%d-%d" % score_of(m)}]} for m in ms]
    if what == "games":
        return ok({"aggregated_winner": {"team_id": slot["slot_winner_team_id"], "score": None, "winning_reason_desc": None},
                   "items": games})
    # GroupInfo: the group's table as it stands (actual outcome), the fans' most popular picks and the overall ranking.
    group = next((g for g in standings("1") if g["group"]["translations"]["name"]["EN"].split()[-1] == slot["name"]), None)
    rows = [{"team_id": int(i["team"]["id"]), "standing": i["rank"], "points": i["points"], "played": i["played"],
             "goal_difference": i["goalDifference"], "overall_ranking_points": str(i["points"]),
             "overall_ranking_position": i["rank"]} for i in (group["items"] if group else [])]
    picks = [p for preds in STATE["bracket"].values() for p in preds if p.get("slot_id") == slot["id"] and p.get("standing")]
    popular = {}
    for p in picks:
        popular.setdefault(p["team_id"], []).append(p["standing"])
    return ok({"id": slot["id"], "details_link": None, "actual_outcome": rows, "overall_teams_ranking": rows,
               "most_popular_prediction": [{"team_id": int(t), "standing": max(set(v), key=v.count)} for t, v in sorted(popular.items())]})


@route("GET", BR + r"/api/v1/competition/([^/]+)/share/prediction/([^/]+)/(prediction_square|prediction_landscape|prediction_portrait)/stream")
def bracket_share_image(req, comp, hash_, size):
    """The picture of a saved bracket (its hash): no renderer here, so a PNG of one colour in the size's shape."""
    competition(comp)
    if not any(saved["hash"] == hash_ for saved in STATE["bracketSaved"].values()):
        raise NotFound("bracket %s" % hash_)
    width, height = {"prediction_square": (1080, 1080), "prediction_landscape": (1200, 630),
                     "prediction_portrait": (1080, 1920)}[size]

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    rows = (b"\x00" + bytes((0x0a, 0x1f, 0x5c)) * width) * height  # each row: filter type 0, then its RGB pixels
    png = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
           + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))
    return 200, png, [("Content-Type", "image/png")]


@route("GET", BR + r"/api/v1/competition/([^/]+)/landing_page/([^/]+)")
def bracket_page(req, comp, pg):
    pages = DB["gaming"]["bracketPages"]
    if pg not in pages:
        raise NotFound("page %s" % pg)
    # The game stores the groups and items of every page by their ids: each page has its own.
    n = sorted(pages).index(pg) * 10
    return ok({"items": [{"id": n + g + 1, "block_name": b["block_name"], "identifier": pg, "order": g + 1, "content": None,
                          "items": [{"id": (n + g + 1) * 10 + i + 1, "title": a["title"], "content": a["content"], "image": None,
                                     "mobile_image": None, "sort": i + 1} for i, a in enumerate(b["items"])]}
                         for g, b in enumerate(pages[pg])]})


# ---------------------------------------------------------------- PREDICTOR (gaming-int.bradara.com/{lang}/uclpredictor/; every skin)
PR = r"/[a-z]{0,2}/uclpredictor"
V1 = PR + r"/api/v1/competition/(\d+)/season/([^/]+)"
PRED_STATUS = {"FINISHED": "finished", "LIVE": "in_progress", "UPCOMING": "not_started"}


def pred_user(req):
    """The hub user of the bearer; the game sends none for an anonymous player."""
    user = need_user(req)
    return None if user is None or user.get("anonymous") else user


def pred_matchdays(comp):
    competition(comp)
    days = {}
    for m in DB["matches"]:
        if m["competitionId"] == comp:
            days.setdefault(m["matchdayId"], []).append(m)
    out = sorted(days.items(), key=lambda kv: min(kickoff(m) for m in kv[1]))
    return [(int(comp) * 100 + i + 1, name, sorted(ms, key=kickoff)) for i, (name, ms) in enumerate(out)]


def pred_matchday(comp, mdid):
    md = next((x for x in pred_matchdays(comp) if x[0] == int(mdid)), None)
    if md is None:
        raise NotFound("matchday %s" % mdid)
    return md


def pred_match_of(comp, mid):
    for md in pred_matchdays(comp):
        for m in md[2]:
            if int(m["id"]) == int(mid):
                return md, m
    raise NotFound("match %s" % mid)


def pred_team(tid):
    t = team(tid)
    return {"id": int(tid), "ref_id": tid, "name": t["name"], "name_short": t.get("shortName", t["name"]),
            "image": {"small": logo(tid, "small"), "medium": logo(tid, "medium"), "large": logo(tid, "large")}}


def pred_points(m, p):
    """5 for the exact score, 2 for the right outcome; the booster (joker) doubles them."""
    if m["status"] == "UPCOMING":
        return 0
    h, a = score_of(m)
    ph, pa = p["home_team_score"], p["away_team_score"]
    pts = 5 if (ph, pa) == (h, a) else 2 if (ph > pa) - (ph < pa) == (h > a) - (h < a) else 0
    return pts * (2 if p["joker"] else 1)


def pred_json(m, p):
    pts = pred_points(m, p)
    h, a = score_of(m)
    return {"id": p["id"], "joker": p["joker"], "points": pts if m["status"] == "FINISHED" else 0,
            "live_points": pts if m["status"] == "LIVE" else 0,
            "has_perfect_score": m["status"] != "UPCOMING" and (p["home_team_score"], p["away_team_score"]) == (h, a),
            "has_perfect_score_and_bonus": False,
            "types": [{"type": "fixture_score", "category": "fixture", "name": "Score", "points": pts,
                       "prediction": {"home_team_score": p["home_team_score"], "away_team_score": p["away_team_score"],
                                      "team_id": None, "squad_id": None}}]}


def pred_own(uid, comp, mid):
    return STATE["predictor"]["predictions"].get((uid, comp, int(mid))) if uid else None


def pred_match_json(comp, m, uid):
    h, a = score_of(m)
    own = pred_own(uid, comp, m["id"])
    scores = [p for k, p in STATE["predictor"]["predictions"].items() if k[1:] == (comp, int(m["id"]))]
    counts = {}
    for p in scores:
        key = (p["home_team_score"], p["away_team_score"])
        counts[key] = counts.get(key, 0) + 1
    popular = [{"id": i + 1, "value": "%d-%d" % k, "popularity": n, "percentage": n * 100 // len(scores),
                "home_team_score": str(k[0]), "away_team_score": str(k[1])}
               for i, (k, n) in enumerate(sorted(counts.items(), key=lambda kv: -kv[1])[:3])]
    finished = m["status"] == "FINISHED"
    return {"id": int(m["id"]), "match_id": int(m["id"]), "status": PRED_STATUS.get(m["status"], "not_started"),
            "winner_team_id": (int(m["homeTeamId"]) if h > a else int(m["awayTeamId"]) if a > h else None) if finished else None,
            "home_team_score": h, "away_team_score": a, "home_team_pen_score": 0, "away_team_pen_score": 0,
            "home_team_agg_score": None, "away_team_agg_score": None, "related_match_score": None, "leg_number": None,
            "points_count_finished": finished, "tbc": False, "start_at": gson_date(kickoff(m)),
            "predictable": m["status"] == "UPCOMING", "has_penalties": False, "has_extra_time": False,
            "match_friends": {"count": 0, "random_friend_name": None}, "phase": rnd(m["roundId"])["mode"].lower(),
            "home_team": pred_team(m["homeTeamId"]), "away_team": pred_team(m["awayTeamId"]),
            "prediction_types": [{"type": "fixture_score", "category": "fixture", "name": "Score", "position": 1,
                                  "max_points": 10, "primary": True, "most_popular_predictions": popular}],
            "prediction": pred_json(m, own) if own else None, "opponent_prediction": None}


def pred_md_json(comp, md):
    mdid, name, ms = md
    return {"id": mdid, "name": name, "name_abbr": name, "start_at": int(kickoff(ms[0]).timestamp()),
            "end_at": int(kickoff(ms[-1]).timestamp()), "points_count_finished": all(m["status"] == "FINISHED" for m in ms),
            "predictable": any(m["status"] == "UPCOMING" for m in ms), "has_played_match": any(m["status"] != "UPCOMING" for m in ms),
            "is_public": True, "related_match_number": 0}


def pred_total(uid, comp, mdid=None):
    total = 0
    for md in pred_matchdays(comp):
        if mdid in (None, "", str(md[0])):
            total += sum(pred_points(m, p) for m in md[2] for p in [pred_own(uid, comp, m["id"])] if p)
    return total


def pred_session_user(u):
    return {"id": u["id"], "ref_id": u["ref_id"] or str(u["id"]), "fav_team_id": None, "country_code": None}


def pred_player_ids(comp):
    return {k[0] for k in STATE["predictor"]["predictions"] if k[1] == comp}


def pred_board(comp, uids, mdid, me):
    rows = sorted(((pred_total(u, comp, mdid), u) for u in uids), key=lambda x: (-x[0], x[1]))
    return [{"id": u, "position": i + 1, "status": "active", "points": pts, "position_difference": 0, "has_played": True,
             "group_owner": None, "current_user": u == me, "user": pred_session_user(STATE["users"][u]),
             "gh_user_data": {"id": u, "ref_id": STATE["users"][u]["ref_id"] or str(u), "username": STATE["users"][u]["username"] or "",
                              "level": 1, "level_name": "Rookie", "level_color": "#3B6FD8", "avatar_url": None}}
            for i, (pts, u) in enumerate(rows)]


def pred_season(comp, uid):
    board = pred_board(comp, pred_player_ids(comp) | ({uid} if uid else set()), None, uid)
    mine = next((r for r in board if r["user"]["id"] == uid), None)
    played = bool(uid) and uid in pred_player_ids(comp)
    return {"id": uid or 0, "position": mine["position"] if played else None, "points": mine["points"] if played else None,
            "position_difference": 0, "has_played": played, "current_user": True}


@route("GET", PR + r"/static-assets/web_config/([^/]+)/config.json")
def pred_config(req, comp):
    competition(comp)
    return {"menu": {"landing_menu": [{"identifier": "how-to-play", "editorial_tag": "predictor-rules"}]}}


@route("GET", V1 + r"/init")
def pred_init(req, comp, season):
    user = pred_user(req)
    uid = user["id"] if user else None
    mds = pred_matchdays(comp)
    cur = next((md for md in mds if any(m["status"] != "FINISHED" for m in md[2])), mds[-1])
    return ok({"id": 1, "user": pred_session_user(user) if user else None, "season_leaderboard": pred_season(comp, uid) if user else None,
               "end_of_season": False, "current_match_day_id": cur[0], "notifications_card_status": 0,
               "season": {"active_temp_landing_page": None, "banners": None},
               "match_days_leaderboard": [{"id": md[0], "is_md_live": any(m["status"] == "LIVE" for m in md[2]),
                                           "points": pred_total(uid, comp, str(md[0])) if uid else None} for md in mds],
               "message_cards": []})


@route("GET", V1 + r"/matchdays")
def pred_matchdays_get(req, comp, season):
    mds = [pred_md_json(comp, md) for md in pred_matchdays(comp)]
    return ok({"items": mds, "current_match_day": next((md for md in mds if md["predictable"]), mds[-1])})


@route("GET", V1 + r"/matchdays/(\d+)/matches(?:/(sync))?")
def pred_matches(req, comp, season, mdid, sync):
    user = pred_user(req)
    md = pred_matchday(comp, mdid)
    items = [pred_match_json(comp, m, user["id"] if user else None) for m in md[2]]
    mhash = hashlib.md5(json.dumps(items, sort_keys=True).encode()).hexdigest()
    if sync and q1(req["q"], "m_hash") == mhash:
        items = []
    return ok({"items": items, "share_page": None, "share_page_hash": None, "sync": {"mhash": mhash}})


@route("GET", V1 + r"/matchdays/(\d+)/matches/sentinel")
def pred_sentinel(req, comp, season, mdid):
    user = pred_user(req)
    md = pred_matchday(comp, mdid)
    items = [pred_match_json(comp, m, user["id"] if user else None) for m in md[2]]
    return ok({"f": hashlib.md5(json.dumps(items, sort_keys=True).encode()).hexdigest(),
               "s": 30 if any(m["status"] == "LIVE" for m in md[2]) else 300})


def pred_write(req, comp, mid, change):
    user = pred_user(req)
    if user is None:
        return bracket_refusal(req)
    md, m = pred_match_of(comp, mid)
    if m["status"] != "UPCOMING":
        return err_body(400, "ValidationException", "match %s can no longer be predicted" % mid)
    key = (user["id"], comp, int(m["id"]))
    with LOCK:
        p = STATE["predictor"]["predictions"].get(key)
        p = change(user, md, p)
        if p is None:
            return err_body(400, "ValidationException", "no score predicted for match %s" % mid)
        STATE["predictor"]["predictions"][key] = p
    return ok({"item": pred_json(m, p)})


@route("POST", V1 + r"/matches/(\d+)/predict")
def pred_predict(req, comp, season, mid):
    score = next((x["prediction"] for x in req["body"].get("predictions", []) if x.get("type") == "fixture_score"), None)
    if score is None or score.get("home_team_score") is None or score.get("away_team_score") is None:
        raise BadRequest("a fixture_score prediction with both scores")

    def change(user, md, p):
        return dict(p or {"id": len(STATE["predictor"]["predictions"]) + 1, "joker": False},
                    home_team_score=int(score["home_team_score"]), away_team_score=int(score["away_team_score"]))
    return pred_write(req, comp, mid, change)


@route("POST", V1 + r"/matches/(\d+)/joker")
def pred_joker(req, comp, season, mid):
    def change(user, md, p):
        if p is None:
            return None
        for m in md[2]:  # one booster a matchday
            other = pred_own(user["id"], comp, m["id"])
            if other and m["status"] == "UPCOMING":
                other["joker"] = False
        return dict(p, joker=True)
    return pred_write(req, comp, mid, change)


@route("GET", V1 + r"/matches/(\d+)/players")
def pred_players(req, comp, season, mid):
    md, m = pred_match_of(comp, mid)
    return ok({"items": [{"id": int(p["id"]), "team_id": int(p["teamId"]), "player_id": int(p["id"]), "player_position_id": None,
                          "first_name": p["firstName"], "last_name": p["lastName"], "short_name": "%s. %s" % (p["firstName"][0], p["lastName"]),
                          "sort_name": p["lastName"], "image": {"small": "https://img.invalid/players/%s.png" % p["id"],
                                                                "medium": "https://img.invalid/players/%s.png" % p["id"], "large": None},
                          "nationality": p["countryCode"], "jersey_number": p["number"], "active": True, "status": None, "lineup_type": None}
                         for p in DB["players"].values() if p["teamId"] in (m["homeTeamId"], m["awayTeamId"])]})


@route("GET", V1 + r"/matches/(\d+)/form-guide")
def pred_form_guide(req, comp, season, mid):
    md, m = pred_match_of(comp, mid)

    def rows(tid, side):
        return [{"id": int(f["match"]["id"]), "match_id": int(mid), "type": side, "outcome": f["outcome"].lower(),
                 "start_at": gson_date(kickoff(match(f["match"]["id"]))), "home_team_name": f["match"]["homeTeam"]["translations"]["displayName"]["EN"],
                 "away_team_name": f["match"]["awayTeam"]["translations"]["displayName"]["EN"],
                 "competition_name": f["match"]["competition"]["translations"]["name"].get("EN", ""),
                 "home_team_score": f["match"]["score"]["total"]["home"], "away_team_score": f["match"]["score"]["total"]["away"]}
                for f in form_guide(tid, 5)["formguide"]]
    return ok({"item": {"id": int(mid), "match_id": int(mid), "home_team": rows(m["homeTeamId"], "home"),
                        "away_team": rows(m["awayTeamId"], "away")}})


@route("GET", V1 + r"/matches/(\d+)/friends-predictions")
def pred_friends(req, comp, season, mid):
    md, m = pred_match_of(comp, mid)
    user = pred_user(req)
    if user is None:
        return bracket_refusal(req)
    out = []
    for lg in pred_leagues_of(comp, user["id"]):
        members = [{"id": u, "ref_id": None, "user_id": u, "status": "active", "current_user": u == user["id"],
                    "prediction": pred_json(m, pred_own(u, comp, mid)) if pred_own(u, comp, mid) else None,
                    "gh_user_data": pred_board(comp, [u], None, user["id"])[0]["gh_user_data"]} for u in lg["members"]]
        out.append(dict(pred_league_json(comp, lg, user["id"]), playing_members=members))
    return ok({"items": out})


# Leagues: a private league has an owner and a join code; the global league holds everyone who predicted.
def pred_league(comp, lid):
    lg = STATE["predictor"]["leagues"].get(int(lid))
    if lg is None or lg["comp"] != comp:
        raise NotFound("league %s" % lid)
    return lg


def pred_leagues_of(comp, uid):
    return [lg for lg in STATE["predictor"]["leagues"].values() if lg["comp"] == comp and uid in lg["members"]]


def pred_league_json(comp, lg, uid, mdid=None):
    board = pred_board(comp, lg["members"], mdid, uid)
    for row in board:
        row["group_owner"] = row["id"] == lg["owner"]
    return {"id": lg["id"], "type": "private", "tracking_category": "private", "name": lg["name"], "code": lg["code"],
            "status": "active", "user_id": lg["owner"], "users_number": len(lg["members"]),
            "users_number_abbr": str(len(lg["members"])), "waiting_rejoin_number": 0, "medium_icon": None, "small_icon": None,
            "user_leaderboard": next((r for r in board if r["id"] == uid), None), "leaderboard_short": board[:3]}


def pred_global(comp, uid):
    uids = pred_player_ids(comp)
    board = pred_board(comp, uids | {uid}, None, uid)
    return {"id": 0, "type": "global", "tracking_category": "global", "name": "Overall", "code": None, "status": "active",
            "user_id": None, "users_number": len(uids), "users_number_abbr": str(len(uids)), "waiting_rejoin_number": 0,
            "medium_icon": None, "small_icon": None, "user_leaderboard": next(r for r in board if r["id"] == uid),
            "leaderboard_short": board[:3]}


def pred_login_gate(fn):
    def wrapped(req, comp, season, *a):
        user = pred_user(req)
        if user is None:
            return bracket_refusal(req)
        competition(comp)
        return fn(req, comp, user["id"], *a)
    wrapped.__name__ = fn.__name__
    return wrapped


@route("GET", V1 + r"/leagues")
@pred_login_gate
def pred_leagues(req, comp, uid):
    return ok({"leaderboard_active": True, "is_calculating_leaderboard": False, "global_leaderboard": pred_global(comp, uid),
               "public": [], "private": [pred_league_json(comp, lg, uid) for lg in pred_leagues_of(comp, uid)]})


@route("POST", V1 + r"/leagues")
@pred_login_gate
def pred_league_create(req, comp, uid):
    name = (req["body"].get("name") or [""])[0].strip()
    if len(name) < 3:
        return err_body(400, "ValidationException", "league name too short")
    with LOCK:
        lid = 500 + len(STATE["predictor"]["leagues"])
        lg = {"id": lid, "comp": comp, "name": name, "owner": uid, "members": [uid],
              "code": hashlib.md5(("%s-%s" % (comp, lid)).encode()).hexdigest()[:6].upper()}
        STATE["predictor"]["leagues"][lid] = lg
    return ok({"item": pred_league_json(comp, lg, uid)})


@route("PUT", V1 + r"/leagues/(\d+)")
@pred_login_gate
def pred_league_edit(req, comp, uid, lid):
    lg = pred_league(comp, lid)
    if lg["owner"] != uid:
        return err_body(403, "ForbiddenException", "only the owner renames the league")
    lg["name"] = (req["body"].get("name") or [lg["name"]])[0]
    return ok({"item": pred_league_json(comp, lg, uid)})


def pred_by_code(comp, code):
    lg = next((lg for lg in STATE["predictor"]["leagues"].values() if lg["comp"] == comp and lg["code"] == code.upper()), None)
    if lg is None:
        raise NotFound("league code %s" % code)
    return lg


@route("GET", V1 + r"/leagues/code/([^/]+)")
def pred_league_code(req, comp, season, code):
    user = pred_user(req)
    return ok({"item": pred_league_json(comp, pred_by_code(comp, code), user["id"] if user else None)})


@route("POST", V1 + r"/leagues/join")
@pred_login_gate
def pred_league_join(req, comp, uid):
    lg = pred_by_code(comp, (req["body"].get("code") or [""])[0])
    with LOCK:
        if uid not in lg["members"]:
            lg["members"].append(uid)
    return ok({"item": pred_league_json(comp, lg, uid)})


@route("GET", V1 + r"/leagues/(\d+)/users")
@pred_login_gate
def pred_league_users(req, comp, uid, lid):
    lg = pred_league(comp, lid)
    board = pred_league_json(comp, lg, uid)
    return ok({"items": pred_board(comp, lg["members"], None, uid), "predictor_league": board,
               "user_data": {"is_owner": lg["owner"] == uid, "member_id": uid if uid in lg["members"] else None}})


@route("PUT", V1 + r"/leagues/(\d+)/users/(\d+)")
@pred_login_gate
def pred_league_manage(req, comp, uid, lid, member):
    """The owner removes a member."""
    lg = pred_league(comp, lid)
    if lg["owner"] != uid or int(member) not in lg["members"]:
        raise NotFound("league member %s" % member)
    row = pred_board(comp, [int(member)], None, uid)[0]
    with LOCK:
        lg["members"].remove(int(member))
    return ok({"item": dict(row, status="removed")})


@route("DELETE", V1 + r"/leagues/(\d+)/leave")
@pred_login_gate
def pred_league_leave(req, comp, uid, lid):
    lg = pred_league(comp, lid)
    with LOCK:
        if uid in lg["members"]:
            lg["members"].remove(uid)
    return ok({"success": True})


@route("POST", V1 + r"/leagues/(\d+)/achievement")
@pred_login_gate
def pred_league_achievement(req, comp, uid, lid):
    pred_league(comp, lid)
    return ok({"success": True})


@route("GET", V1 + r"/leaderboard/(global|league|custom)(?:/(\d+))?")
@pred_login_gate
def pred_leaderboard(req, comp, uid, kind, lid):
    mdid = q1(req["q"], "matchday_id") or None
    uids = pred_player_ids(comp) | {uid} if kind == "global" else pred_league(comp, lid)["members"]
    rows = pred_board(comp, uids, mdid, uid)
    p = int(q1(req["q"], "page") or 1)
    items = rows[(p - 1) * 20:p * 20]
    last = max(1, (len(rows) + 19) // 20)
    return ok({"items": items, "leaderboard_nearby": [r for r in rows if abs(r["position"] - next(x["position"] for x in rows if x["id"] == uid)) <= 2]
               if any(r["id"] == uid for r in rows) else [],
               "leaderboard_active": True, "is_calculating_leaderboard": False, "disable_matchday_selector": False},
              {"pagination": {"total": len(rows), "per_page": 20, "current_page": p, "last_page": last,
                              "links": {"next_page_url": None, "prev_page_url": None}}})


def pred_h2h_user(comp, u):
    return {"id": u, "ref_id": STATE["users"][u]["ref_id"] or str(u), "fav_team_id": None, "country_code": None,
            "season_leaderboard": pred_season(comp, u), "gh_user_data": pred_board(comp, [u], None, u)[0]["gh_user_data"]}


@route("GET", V1 + r"/h2h/(\d+)")
@pred_login_gate
def pred_h2h(req, comp, uid, other):
    if int(other) not in STATE["users"]:
        raise NotFound("user %s" % other)
    return ok({"user": pred_h2h_user(comp, uid), "opponent_user": pred_h2h_user(comp, int(other))})


@route("GET", V1 + r"/matchdays/(\d+)/h2h/(\d+)/matches")
@pred_login_gate
def pred_h2h_matches(req, comp, uid, mdid, other):
    if int(other) not in STATE["users"]:
        raise NotFound("user %s" % other)
    items = []
    for m in pred_matchday(comp, mdid)[2]:
        j = pred_match_json(comp, m, uid)
        theirs = pred_own(int(other), comp, m["id"])
        j["opponent_prediction"] = pred_json(m, theirs) if theirs and m["status"] != "UPCOMING" else None
        items.append(j)
    return ok({"items": items})


PRED_RULES = [("exact_score", "Exact score", 5), ("correct_outcome", "Correct outcome", 2), ("joker", "Booster", 2)]


def pred_rules():
    return [{"id": i + 1, "identifier": k, "points_fixed": p, "points_label": "%d pts" % p if k != "joker" else "x2",
             "name_front": n, "description": None, "sort": i + 1, "group": "general"} for i, (k, n, p) in enumerate(PRED_RULES)]


@route("GET", V1 + r"/rules")
def pred_rules_get(req, comp, season):
    competition(comp)
    return ok({"general_rules": pred_rules(), "bonus_predictions_rules": []})


def pred_score_items(comp, uid):
    out = []
    for md in pred_matchdays(comp):
        for m in md[2]:
            p = pred_own(uid, comp, m["id"])
            if p and m["status"] != "UPCOMING":
                pts = pred_points(m, p) // (2 if p["joker"] else 1)
                out.append((m, p, {"id": p["id"], "match_id": int(m["id"]), "type": "fixture_score",
                                   "identifier_unique": "%s-fixture_score" % m["id"], "name": "Score",
                                   "home_team_code": team(m["homeTeamId"])["code"], "away_team_code": team(m["awayTeamId"])["code"],
                                   "points": pts, "points_with_joker": pts * (2 if p["joker"] else 1),
                                   "winner_fact": "%d-%d" % score_of(m), "winner": None, "winner_image": None, "winner_fact_image": None,
                                   "description": None, "sort": 1, "group": "general"}))
    return out


@route("GET", V1 + r"/scores")
@pred_login_gate
def pred_scores(req, comp, uid):
    days = {}
    for m, p, item in pred_score_items(comp, uid):
        days.setdefault(kickoff(m).strftime("%Y-%m-%d"), []).append(item)
    groups = [{"date": d, "points": v} for d, v in sorted(days.items(), reverse=True)]
    p = int(q1(req["q"], "page") or 1)
    season = pred_season(comp, uid)
    return ok({"items": groups[(p - 1) * 10:p * 10], "last_updated": int(NOW.timestamp()), "score_rules": pred_rules(),
               "leaderboard": {"points": season["points"] or 0, "position": season["position"] or 0,
                               "users_overall": len(pred_player_ids(comp))}})


@route("GET", V1 + r"/predictions/(\d+)/scores")
@pred_login_gate
def pred_match_scores(req, comp, uid, pid):
    got = next(((m, p, item) for m, p, item in pred_score_items(comp, uid) if p["id"] == int(pid)), None)
    if got is None:
        raise NotFound("prediction %s" % pid)
    m, p, item = got
    return ok({"points_standard": [item], "summary": {"match_id": int(m["id"]), "joker": p["joker"], "points": item["points"],
                                                      "points_with_joker": item["points_with_joker"], "is_final": m["status"] == "FINISHED"}})


@route("GET", V1 + r"/pages/([^/]+)")
def pred_pages(req, comp, season, typ):
    competition(comp)
    if typ != "app_tutorial":
        raise NotFound("page %s" % typ)
    steps = [("Predict the score", "Pick the score of every match of the matchday."),
             ("Play your booster", "Double the points of one match a matchday."),
             ("Beat your friends", "Create a league and share its code.")]
    return ok({"items": [{"id": 1, "block_name": "tutorial", "content": None, "identifier": typ, "order": 1, "type": typ,
                          "items": [{"id": i + 1, "title": t, "content": c, "image": None, "mobile_image": None, "sort": i + 1}
                                    for i, (t, c) in enumerate(steps)]}]})


@route("GET", V1 + r"/card")
def pred_card(req, comp, season):
    user = pred_user(req)
    uid = user["id"] if user else None
    mds = pred_matchdays(comp)
    cur = next((md for md in mds if any(m["status"] != "FINISHED" for m in md[2])), mds[-1])
    nxt = next((md for md in mds if md[0] > cur[0]), None)
    ms = cur[2]
    own = [pred_own(uid, comp, m["id"]) for m in ms]
    live = any(m["status"] == "LIVE" for m in ms)
    first = next((m for m in ms if m["status"] == "UPCOMING"), ms[0])

    def cd(md, m):
        return {"id": md[0], "be_played": m["status"] == "UPCOMING", "start_date": gson_date(kickoff(m))}
    return ok({"id": 1, "match_count": len(ms), "match_predicted_count": sum(1 for p in own if p),
               "live_matches": live, "matchday_total_points": pred_total(uid, comp, str(cur[0])) if uid else 0,
               "matchday_live_points": pred_total(uid, comp, str(cur[0])) if uid and live else 0,
               "skipped_predictions_in_matches_count": sum(1 for m, p in zip(ms, own) if not p and m["status"] != "UPCOMING"),
               "end_of_season": False, "coming_soon": False, "missing_booster": uid is not None and not any(p and p["joker"] for p in own),
               "correct_primary_predictions": sum(1 for m, p in zip(ms, own) if p and pred_points(m, dict(p, joker=False)) == 5),
               "primary_prediction_correct_outcome_count": sum(1 for m, p in zip(ms, own) if p and pred_points(m, dict(p, joker=False)) > 0),
               "md_leaderboard_top_percentage": None,
               "match": None, "match_first": cd(cur, first), "match_last": cd(cur, ms[-1]),
               "matchday_current": cd(cur, first), "matchday_next": cd(nxt, nxt[2][0]) if nxt else None})


# ---------------------------------------------------------------- POLL GAMES (IPollGamesApi)
def poll_json(p):
    votes = STATE["pollVotes"].get(p["id"], {})
    opening = day_time(p["day"], "10:00")
    closing = day_time(p["day"] + p["days"], "10:00")
    nominees = []
    for i, n in enumerate(p["nominees"]):
        vid = (p.get("videos") or [None] * 9)[i]
        tid = player_json(n)["clubId"]
        last = max((m for m in DB["matches"] if m["status"] == "FINISHED" and tid
                    in (m["homeTeamId"], m["awayTeamId"])), key=kickoff, default=None)
        # The nominee's assets as Poll.Nominee reads them: its player, its last match, its video (per
        # language) and, in a goal poll, the goal.
        assets = [{"type": "PLAYER", "player": {"id": n}}]
        if last:
            assets.append({"type": "MATCH", "match": {"id": last["id"]}})
        if vid:
            img = "https://img.invalid/polls/%s/%s.jpg" % (p["id"], n)
            assets.append({"type": "VIDEO", "localized": {lang: {"id": vid, "imageUrl": img, "images": {"SQUARE": img}}
                                                          for lang in LANGS}})
        goal = next((g for g in (last or {}).get("goals", []) if g["playerId"] == n), None)
        if p["type"] == "GOT" and goal:
            assets.append({"type": "GOAL", "goal": {"minute": goal["minute"], "second": 0, "bodyPart": "RIGHT"}})
        nominees.append({"id": n, "assets": assets})
    total = sum(votes.values())
    winners = [max(p["nominees"], key=lambda n: (votes.get(n, 0), n))] if p["status"] == "CLOSED" and nominees else []
    return {"id": p["id"], "competitionIds": [p["competitionId"]], "type": p["type"], "subtype": p["subtype"],
            "title": p["title"], "translations": {"values": tr(p["title"])}, "status": p["status"], "tags": p["tags"],
            "openingDateTime": iso(opening), "closingDateTime": iso(closing), "promotionDateTime": iso(opening),
            "totalVotes": total, "nominees": nominees,
            "clientVotes": [{"nomineeId": k, "votes": v} for k, v in sorted(votes.items())], "winners": winners}


def polls_query(req, current):
    q = req["q"]
    cid = q1(q, "competitionId")
    competition(cid)
    types, status, subtypes, tags = qlist(q, "types"), qlist(q, "status"), qlist(q, "subtypes"), qlist(q, "tags")
    res = [p for p in DB["gaming"]["polls"] if p["competitionId"] == cid and (not types or p["type"] in types)
           and (not status or p["status"] in status) and (not subtypes or p["subtype"] in subtypes)
           and (not tags or set(tags) & set(p["tags"])) and (not current or p["status"] != "CLOSED")]
    sel = page(res, q, "offset", "limit", 20)
    return {"meta": {"offset": int(q1(q, "offset") or 0), "limit": int(q1(q, "limit") or 20), "total": len(res)},
            "data": [poll_json(p) for p in sel]}


@route("GET", r"/v1/polls")
def polls(req):
    return polls_query(req, False)


@route("GET", r"/v1/current-polls")
def current_polls(req):
    return polls_query(req, True)


@route("POST", r"/v1/polls/([^/]+)/votes")
def poll_vote(req, pid):
    p = next((x for x in DB["gaming"]["polls"] if x["id"] == pid), None)
    if p is None:
        raise NotFound("poll %s" % pid)
    nid = str(req["body"].get("nomineeId"))
    if nid not in p["nominees"]:
        raise NotFound("nominee %s" % nid)
    if p["status"] != "OPEN":
        return err_body(409, "PollClosedException", "poll %s is %s" % (pid, p["status"]))
    with LOCK:
        v = STATE["pollVotes"].setdefault(pid, {})
        v[nid] = v.get(nid, 0) + 1
    return poll_json(p)


import fantasy  # noqa: E402,F401  the fantasy game's routes (before the catch-all paths below)


# ---------------------------------------------------------------- MORE-OR-LESS (morl_api_url)
def morl_session(ref, user):
    if ref != DB["gaming"]["moreOrLess"]["matchRef"]:
        raise NotFound("match %s" % ref)
    m = match(ref)
    mine = [x for x in STATE["morl"].values() if x.get("user") == user and "points" in x]
    ko = kickoff(m)
    return {"correct_points": 10, "user_points": sum(x["points"] for x in mine), "countdown_time": "10",
            "quiz_active": m["status"] != "FINISHED", "quiz_start_at": gson_date(ko - dt.timedelta(hours=2)),
            "quiz_end_at": gson_date(ko + dt.timedelta(hours=2)), "venue": DB["stadiums"][m["stadiumId"]]["name"]}


@route("GET", r"(?:/[^/]+)*/init/([^/]+)")
def morl_init(req, ref):
    return ok({"item": morl_session(ref, q1(req["q"], "user_uuid"))})


@route("GET", r"(?:/[^/]+)*/generate/([^/]+)")
def morl_generate(req, ref):
    morl_session(ref, None)
    quiz = uuid.uuid4().hex
    qs = DB["gaming"]["moreOrLess"]["questions"]
    with LOCK:
        STATE["morl"][quiz] = {"ref": ref}
    return ok({"quiz_uuid": quiz, "items": [
        {"uuid": "%s-%d" % (quiz[:8], i + 1), "name": x["text"], "answer_1": str(x["options"][0]),
         "answer_2": str(x["value"]), "result": "more" if x["value"] > x["options"][0] else "less", "order": i + 1}
        for i, x in enumerate(qs)]})


@route("POST", r"(?:/[^/]+)*/submit/([^/]+)")
def morl_submit(req, quiz):
    if quiz not in STATE["morl"]:
        raise NotFound("quiz %s" % quiz)
    qs = DB["gaming"]["moreOrLess"]["questions"]
    b = req["body"]
    correct = 0
    for v in b.get("votes", []):
        i = int(v.get("order", 0)) - 1
        if 0 <= i < len(qs):
            correct += v.get("vote") == ("more" if qs[i]["value"] > qs[i]["options"][0] else "less")
    with LOCK:
        STATE["morl"][quiz].update(points=correct * 10, user=b.get("user_uuid") or uuid.uuid4().hex,
                                   username=b.get("username") or "fan")
        rows = sorted((x for x in STATE["morl"].values() if "points" in x), key=lambda x: -x["points"])
        pos = rows.index(STATE["morl"][quiz]) + 1
    s = STATE["morl"][quiz]
    return ok({"item": {"id": pos, "points": s["points"], "position": pos, "user_uuid": s["user"], "username": s["username"]}})


@route("GET", r"(?:/[^/]+)*/(venue_leaderboard|match_day_leaderboard)/([^/]+)")
def morl_leaderboard(req, kind, ref):
    morl_session(ref, None)
    m = match(ref)
    rows = sorted([s for s in STATE["morl"].values() if "points" in s and s["ref"] == ref], key=lambda s: -s["points"])
    p = int(q1(req["q"], "page") or 1)
    return ok({"items": [{"id": (p - 1) * 20 + i + 1, "position": (p - 1) * 20 + i + 1, "user_uuid": s["user"],
                          "username": s["username"], "points": s["points"],
                          "venue": DB["stadiums"][m["stadiumId"]]["name"] if kind == "venue_leaderboard" else None,
                          "home_team": team(m["homeTeamId"])["name"], "away_team": team(m["awayTeamId"])["name"]}
                         for i, s in enumerate(rows[(p - 1) * 20:p * 20])]})


# ---------------------------------------------------------------- HOSPITALITY PREDICTOR (service-int.example/api/)
HSP_STATUS = {"UPCOMING": "not_started", "LIVE": "in_progress", "FINISHED": "finished"}


def hsp_team(tid):
    t = team(tid)
    return {"id": int(t["id"]), "name": t["name"], "name_short": t["name"][:3].upper(),
            "shirt_picture": logo(tid, "medium"), "picture_path": logo(tid, "big")}


def hsp_match(m, ref):
    # Scores as they stand (half time: goals up to minute 45); the prediction of the user ref_id names.
    ht = [sum(1 for g in goals_of(m) if g["teamId"] == t and g["minute"] <= 45) for t in (m["homeTeamId"], m["awayTeamId"])]
    h, a = score_of(m)
    done = m["status"] == "FINISHED"
    p = next((x for x in STATE["hspPredictions"].values() if x["match"] == m["id"] and ref and x["ref"] == ref), None)
    pred = p and {"id": p["id"], "name": p["name"], "user_hash": None,
                  "home_team_score_half_time": p["hht"], "away_team_score_half_time": p["aht"],
                  "home_team_score": p["h"], "away_team_score": p["a"],
                  "correct_half_time": done and [p["hht"], p["aht"]] == ht, "correct_full_time": done and (p["h"], p["a"]) == (h, a)}
    return {"item": {"match": {"id": int(m["id"]), "start_at": iso(kickoff(m)), "status": HSP_STATUS[m["status"]],
                               "home_team_score_half_time": ht[0], "away_team_score_half_time": ht[1],
                               "home_team_score": h, "away_team_score": a,
                               "home_team": hsp_team(m["homeTeamId"]), "away_team": hsp_team(m["awayTeamId"]),
                               "winner_team": hsp_team(m["homeTeamId"] if h > a else m["awayTeamId"]) if done and h != a else None,
                               "user_prediction": pred}}}


def hsp_scores(b):
    return {k: int(b[f][0]) for k, f in (("h", "home_team_score"), ("a", "away_team_score"),
                                         ("hht", "home_team_score_half_time"), ("aht", "away_team_score_half_time"))}


@route("GET", r"/api/matches/(\d+)")
def hsp_get(req, mid):
    return hsp_match(match(mid), q1(req["q"], "ref_id"))


@route("POST", r"/api/matches/(\d+)/predictions")
def hsp_create(req, mid):
    m, b = match(mid), req["body"]
    if m["status"] != "UPCOMING":
        return err_body(409, "MatchStartedException", "match %s has started" % mid)
    ref = b["ref_id"][0]
    with LOCK:
        p = next((x for x in STATE["hspPredictions"].values() if x["match"] == mid and x["ref"] == ref), None)
        p = p or {"id": uuid.uuid4().hex, "match": mid, "ref": ref, "name": (b.get("username") or ["fan"])[0] or "fan"}
        p.update(hsp_scores(b))
        STATE["hspPredictions"][p["id"]] = p
    return hsp_match(m, ref)


def hsp_prediction(pid, ref):
    p = STATE["hspPredictions"].get(pid)
    if p is None or p["ref"] != ref:
        raise NotFound("prediction %s" % pid)
    return p


@route("PUT", r"/api/predictions/([^/]+)")
def hsp_update(req, pid):
    b = req["body"]
    p = hsp_prediction(pid, b["ref_id"][0])
    m = match(p["match"])
    if m["status"] != "UPCOMING":
        return err_body(409, "MatchStartedException", "match %s has started" % p["match"])
    with LOCK:
        p.update(hsp_scores(b))
    return hsp_match(m, p["ref"])


@route("DELETE", r"/api/predictions/([^/]+)")
def hsp_delete(req, pid):
    p = hsp_prediction(pid, q1(req["q"], "ref_id"))
    with LOCK:
        STATE["hspPredictions"].pop(pid, None)
    return hsp_match(match(p["match"]), p["ref"])


# ---------------------------------------------------------------- MAP footprints
@route("GET", r"/footprints")
def footprints(req):
    city = q1(req["q"], "city")
    return [{"city": f["city"], "place_id": f["id"], "title": f["name"],
             "footprint": "https://img.invalid/footprints/%s.png" % f["id"],
             "location": {"lat": f["lat"], "lng": f["lng"]},
             "bounds": {"north": f["lat"] + 0.002, "south": f["lat"] - 0.002, "east": f["lng"] + 0.003, "west": f["lng"] - 0.003}}
            for f in DB["gaming"]["footprints"] if not city or f["city"] == city]


def city_of(name):
    for st in DB["stadiums"].values():
        if name and name.lower() in (st["city"].lower(), st["id"].lower()):
            return st
    raise NotFound("city %s" % name)


def pois_of(st, lang="en"):
    places = [dict(id=st["id"], name=st["name"], category="STADIUM", lat=st["lat"], lng=st["lng"])]
    places += [f for f in DB["gaming"]["footprints"] if f["stadiumId"] == st["id"]]
    return [{"id": i + 1, "id_tournament_city": int(st["id"][1:]), "name": f["name"], "city": st["city"],
             "city_entry_id": st["id"], "place_id": f["id"], "googleType": f["category"].lower(),
             "category": f["category"], "phone": None, "website": None, "openingTimes": None, "label": f["name"],
             "customText": None, "lat": str(f["lat"]), "lng": str(f["lng"]), "image": None, "imageName": None,
             "recommendedTransportMode": "WALKING", "address": "%s, %s" % (f["name"], st["city"]),
             "moreInfoLink": None, "moreInfoText": None, "id_poi": i + 1, "language": lang,
             "hasFanAccess": f["category"] != "ENTRANCE"} for i, f in enumerate(places)]


@route("GET", r"/city")
def map_city(req):
    st = city_of(q1(req["q"], "city"))
    return {"name": st["city"], "neLat": str(st["lat"] + 0.05), "neLng": str(st["lng"] + 0.05),
            "swLat": str(st["lat"] - 0.05), "swLng": str(st["lng"] - 0.05)}


@route("GET", r"/pois")
def map_pois(req):
    q = req["q"]
    cats = qlist(q, "categories")
    return [p for p in pois_of(city_of(q1(q, "city"))) if not cats or p["category"] in cats]


@route("GET", r"/search")
def map_search(req):
    q = req["q"]
    text = (q1(q, "query") or "").lower()
    found = [p for st in DB["stadiums"].values() for p in pois_of(st, q1(q, "language") or "en")
             if text and (text in p["name"].lower() or text in p["city"].lower())]
    return {"results": [{"description": p["address"], "place_id": p["place_id"], "category": p["category"],
                         "structured_formatting": {"main_text": p["name"], "secondary_text": p["city"]}} for p in found]}


@route("GET", r"/categories")
def map_categories(req):
    # The featured list: one entry per category of the places (it narrows the map to that
    # category), then the stadiums themselves as single places. The places carry no nation
    # and no other language, so each language and nation gets them all.
    q = req["q"]
    places = [p for st in DB["stadiums"].values() for p in pois_of(st, q1(q, "language") or "en")]
    cats = []
    for p in places:
        if p["category"] != "STADIUM" and p["category"] not in cats:
            cats.append(p["category"])
    return [{"title": c.replace("_", " ").capitalize(), "category": c, "location": None, "place_id": None, "type": "Category"}
            for c in cats] + \
           [{"title": p["name"], "category": p["category"], "location": {"lat": float(p["lat"]), "lng": float(p["lng"])},
             "place_id": p["place_id"], "type": "POI"} for p in places if p["category"] == "STADIUM"]


@route("GET", r"/place")
def map_place(req):
    q = req["q"]
    pid = q1(q, "place_id")
    for st in DB["stadiums"].values():
        for p in pois_of(st, q1(q, "language") or "en"):
            if p["place_id"] == pid:
                return dict(p, formatted_address=p["address"], custom_text=p["customText"],
                            formatted_phone_number=p["phone"], opening_hours=p["openingTimes"],
                            location={"lat": float(p["lat"]), "lng": float(p["lng"])})
    raise NotFound("place %s" % pid)


@route("GET", r"/routes")
def map_routes(req):
    st = city_of(q1(req["q"], "city"))
    corners = [(st["lat"] + dy, st["lng"] + dx) for dy, dx in ((0.004, -0.006), (0.004, 0.006), (-0.004, 0.006), (-0.004, -0.006))]
    pts = [{"lat": la, "lng": ln} for la, ln in corners + corners[:1]]
    return [{"name": "perimeter", "route_points": pts, "marker_points": [dict(pts[0], type="ENTRANCE", angle="0")],
             "polyline": "", "label_point": {"lat": st["lat"], "lng": st["lng"]}, "label_text": st["name"],
             "fill_color": "#332D7FF9", "stroke_color": "#2D7FF9"}]


# ---------------------------------------------------------------- HYBRID LANGUAGE ({language}.json)
@route("GET", r"(?:/[^/]+)*/([a-z]{2})\.json")
def hybrid_language(req, lang):
    if lang not in DB["hls"]:
        raise NotFound("language %s" % lang)
    # Keyed by the competition code in lower case, as the app looks its texts up.
    return {c["code"].lower(): DB["hls"][lang] for c in DB["competitions"]}


# ---------------------------------------------------------------- server
VERBOSE = False


def make_cert(out_dir):
    os.makedirs(out_dir, exist_ok=True)
    cert, key = os.path.join(out_dir, "cert.pem"), os.path.join(out_dir, "key.pem")
    san = ",".join(["IP:127.0.0.1"] + ["DNS:" + h for h in HOST_NAMES])
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30", "-subj", "/CN=localhost",
                    "-addext", "subjectAltName=" + san, "-keyout", key, "-out", cert],
                   check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    store = os.path.join(out_dir, "truststore.p12")
    if os.path.exists(store):
        os.remove(store)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "stub-backend", "-file", cert, "-keystore", store,
                    "-storetype", "PKCS12", "-storepass", "changeit"], check=True,
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    with open(os.path.join(out_dir, "hosts"), "w") as f:
        for h in HOST_NAMES:
            f.write("127.0.0.1 %s\n" % h)
    return cert, key


class Server(http.server.ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True


def main():
    global VERBOSE, DATA_DIR
    ap = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    ap.add_argument("--trust-dir", default=os.path.join(HERE, "..", "..", "target", "stub-server"))
    ap.add_argument("--timeout", type=float, default=3600)
    ap.add_argument("--ports", default=",".join(map(str, BASE_PORTS)))
    ap.add_argument("--data", default=DATA_DIR)
    ap.add_argument("--verbose", action="store_true")
    a = ap.parse_args()
    VERBOSE, DATA_DIR = a.verbose, a.data
    init_data()
    trust = os.path.abspath(a.trust_dir)
    ready = os.path.join(trust, "ready")
    if os.path.exists(ready):
        os.remove(ready)
    cert, key = make_cert(trust)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(cert, key)
    servers = []
    for port in [int(p) for p in a.ports.split(",") if p]:
        try:
            srv = Server(("127.0.0.1", port), Handler)
        except OSError as e:
            sys.stderr.write("stub server: port %d: %s\n" % (port, e))
            continue
        srv.socket = ctx.wrap_socket(srv.socket, server_side=True)
        threading.Thread(target=srv.serve_forever, daemon=True).start()
        servers.append(port)
    if not servers:
        sys.exit("stub server: no port could be opened")
    with open(ready, "w") as f:
        f.write(" ".join(map(str, servers)) + "\n")
    print("stub server ready on 127.0.0.1 ports %s; trust files in %s" % (servers, trust), flush=True)
    parent, end = os.getppid(), time.time() + a.timeout
    while time.time() < end and os.getppid() == parent:
        time.sleep(0.5)
    os.remove(ready)


if __name__ == "__main__":
    main()
